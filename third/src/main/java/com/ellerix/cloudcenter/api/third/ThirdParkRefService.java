/*
 * Declares fetching, adding, modifying and removing one ThirdParkRef row by id. The writes report
 * their result as a Boolean.
 */
package com.ellerix.cloudcenter.api.third;

import com.ellerix.third.domain.entity.third.ThirdParkRef;

public interface ThirdParkRefService {

    ThirdParkRef getThirdParkRefById(Long id);

    Boolean addThirdParkRef(ThirdParkRef entity);

    Boolean modifyThirdParkRef(ThirdParkRef entity);

    Boolean removeThirdParkRefById(Long id);
}

/*
 * Declares fetching, adding, modifying and removing one ThirdParam row by id. The writes report
 * their result as a Boolean.
 */
package com.ellerix.cloudcenter.api.third;

import com.ellerix.third.domain.entity.third.ThirdParam;

public interface ThirdParamService {

    ThirdParam getThirdParamById(Long id);

    Boolean addThirdParam(ThirdParam entity);

    Boolean modifyThirdParam(ThirdParam entity);

    Boolean removeThirdParamById(Long id);
}

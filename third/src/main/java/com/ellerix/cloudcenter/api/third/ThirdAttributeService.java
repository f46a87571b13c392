/*
 * Declares fetching, adding, modifying and removing one ThirdAttribute row by id. The writes
 * report their result as a Boolean.
 */
package com.ellerix.cloudcenter.api.third;

import com.ellerix.third.domain.entity.third.ThirdAttribute;

public interface ThirdAttributeService {

    ThirdAttribute getThirdAttributeById(Long id);

    Boolean addThirdAttribute(ThirdAttribute entity);

    Boolean modifyThirdAttribute(ThirdAttribute entity);

    Boolean removeThirdAttributeById(Long id);
}

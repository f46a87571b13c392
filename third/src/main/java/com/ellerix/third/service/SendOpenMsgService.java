/*
 * Declares one generic send operation that takes a ThirdInfo and any BaseRequest subtype and
 * returns a BaseResponse.
 */
package com.ellerix.third.service;

import com.ellerix.sdk.request.BaseRequest;
import com.ellerix.sdk.response.BaseResponse;
import com.ellerix.third.domain.entity.third.ThirdInfo;

public interface SendOpenMsgService {

	<T extends BaseRequest> BaseResponse sendCommonOpenPlatformMsg(ThirdInfo thirdInfo, T request);

}

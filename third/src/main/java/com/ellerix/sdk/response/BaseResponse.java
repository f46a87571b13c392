/*
 * Empty base class for response types that declares no members.
 */
package com.ellerix.sdk.response;

public class BaseResponse {

}

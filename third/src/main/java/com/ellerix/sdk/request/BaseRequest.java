/*
 * Empty base class for request types that declares no members.
 */
package com.ellerix.sdk.request;

public class BaseRequest {

}

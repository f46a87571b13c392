/*
 * Declares no fields, so the equals generated by Lombok treats all instances as equal.
 */
package com.ellerix.common.domain;

import java.io.Serializable;

import lombok.Data;

/**
 * 分批投放车位请求
 */
@Data
public class SendRequest implements Serializable {

    private static final long serialVersionUID = 1L;
}

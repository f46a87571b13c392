/*
 * Lists response codes and messages. ObjectResponse copies code and desc into its code and msg
 * fields, so codes travel as strings such as "404".
 */
package com.ellerix.common.constants;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 返回码
 */
@Getter
@AllArgsConstructor
public enum CodeConstantsEnum {
    SUCCESS("200", "成功"),
    ERROR("500", "失败"),
    ERROR_402("402", "参数错误"),
    ERROR_404("404", "数据不存在");

    private final String code;
    private final String desc;
}

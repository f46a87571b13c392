/*
 * Generic response envelope with a string code, a message and data. Every factory goes through
 * of(), which copies the code and description from a CodeConstantsEnum. The success variants then
 * set data, and the failed variants leave it null.
 */
package com.ellerix.common.domain.response;

import com.ellerix.common.constants.CodeConstantsEnum;

import java.io.Serializable;

import lombok.Data;

/**
 * 通用返回对象
 */
@Data
public class ObjectResponse<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String msg;
    private T data;

    /**
     * Example: success() gives code "200", msg "成功" and null data.
     */
    public static <T> ObjectResponse<T> success() {
        return success(null);
    }

    public static <T> ObjectResponse<T> success(T data) {
        ObjectResponse<T> response = of(CodeConstantsEnum.SUCCESS);
        response.setData(data);
        return response;
    }

    public static <T> ObjectResponse<T> failed() {
        return of(CodeConstantsEnum.ERROR);
    }

    public static <T> ObjectResponse<T> failed(CodeConstantsEnum codeConstantsEnum) {
        return of(codeConstantsEnum);
    }

    /**
     * 数据为空时返回404
     */
    public static <T> ObjectResponse<T> returnNotFoundIfNull(T data) {
        // Example: returnNotFoundIfNull(null) gives code "404" and msg "数据不存在". Any non-null
        // value, even an empty list, gives code "200" with that value as data.
        return data == null ? failed(CodeConstantsEnum.ERROR_404) : success(data);
    }

    /**
     * Private, so every response starts from one constant's code and desc pair, and data stays
     * null until a factory sets it.
     */
    private static <T> ObjectResponse<T> of(CodeConstantsEnum codeConstantsEnum) {
        ObjectResponse<T> response = new ObjectResponse<>();
        response.setCode(codeConstantsEnum.getCode());
        response.setMsg(codeConstantsEnum.getDesc());
        return response;
    }
}

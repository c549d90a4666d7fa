package app.net;

/**
 * The envelope of the material server's replies: {"code":0,"msg":"","update":"...","data":...}.
 * update is the server's data version; callers store it and send it back to skip unchanged data.
 */
public class HttpResult<T> {

    public int code;

    public String msg;

    public String update;

    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUpdate() {
        return update;
    }

    public T getData() {
        return data;
    }
}

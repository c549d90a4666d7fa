/*
 * Gson mapping of the body EffectLoader receives: a status code, an update string, a message, and
 * a list of DecorationGroup items under the data key, each exposed through a plain getter and
 * setter.
 */
package template.response;

import com.google.gson.annotations.SerializedName;
import com.renvozo.template.bean.DecorationGroup;

import java.util.List;

public class TemplateResponse {
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("update")
    private String update;
    @SerializedName("message")
    private String message;
    /**
     * Gson leaves this null when the body has no data key, so callers of getData must handle null.
     */
    @SerializedName("data")
    private List<DecorationGroup> data;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DecorationGroup> getData() {
        return data;
    }

    public void setData(List<DecorationGroup> data) {
        this.data = data;
    }
}

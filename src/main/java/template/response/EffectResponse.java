/*
 * Gson mapping of the body TemplateLoader receives: a status code, an update string, a message,
 * and a list of Decoration items under the data key, each exposed through a plain getter and
 * setter.
 */
package template.response;

import com.google.gson.annotations.SerializedName;
import com.renvozo.template.bean.Decoration;

import java.util.List;

public class EffectResponse {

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
    private List<Decoration> data;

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

    public List<Decoration> getData() {
        return data;
    }

    public void setData(List<Decoration> data) {
        this.data = data;
    }
}

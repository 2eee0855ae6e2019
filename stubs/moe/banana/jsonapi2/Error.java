// Stand-in for moe.banana:jsonapi2 (JSON:API over Moshi; not served here): an error object.
package moe.banana.jsonapi2;

/** A JSON:API error object (the members the app reads). */
public class Error {

    String id;

    String status;

    String code;

    String title;

    String detail;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}

// Stand-in for moe.banana:jsonapi2 (JSON:API over Moshi; not served here): an error object.
package moe.banana.jsonapi2;

/** A JSON:API error object (the members the app reads). */
public class Error {
    String code;

    public String getCode() {
        return code;
    }
}

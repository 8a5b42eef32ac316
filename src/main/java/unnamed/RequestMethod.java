/*
 * HTTP method choice for HttpClientHelper; NONE makes sendRequest do nothing.
 */
package unnamed;

public enum RequestMethod {
    NONE(0),
    GET(1),
    POST(2);

    private int code;

    private RequestMethod(int code) {
        this.code = code;
    }
}

// Stands in for the media parser's ParserException: the data is malformed.
package ads;

import java.io.IOException;

public class ParserException extends IOException {

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException create(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}

// Stands in for Lottie's package-private ValueParser, which FileUtils' colour parser implements.
package parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface AdSessionCallbacks {

    Object parse(JsonReader reader, float scale) throws IOException;
}

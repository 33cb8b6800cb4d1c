/*
 * Wraps an InputStream input, decoded with the default charset, in a reader paired with a
 * ConfigGroup of the parser's config, and returns it as an already completed future.
 */
package app.ads2;

import app.parse.FunctionArgs;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class InputStreamParser implements AsyncFunction {
   public final GmsgParser factory;

   public InputStreamParser(GmsgParser parser) {
      this.factory = parser;
   }

   @Override
   public final ExecutingFuture apply(Object input) throws ParseException {
      GmsgParser parser = this.factory;
      return FunctionArgs.immediateFuture(new ConfigPair(new ConfigGroup(parser.config), ReaderUtil.create(new InputStreamReader((InputStream)input))));
   }
}

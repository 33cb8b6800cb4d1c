/*
 * Supplies the token string from the holder's current result. The non-null check runs on every
 * get, so a later result is picked up.
 */
package app.ads2;

import app.parse.AppLogs;

public final class TokenSupplier2 implements Supplier {
  public final TokenHolder source;

  public TokenSupplier2(TokenHolder source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    TokenHolder holder = this.source;
    String str = holder.result.token;
    AppLogs.FunctionArgs.checkNotNull(str);
    return str;
  }
}

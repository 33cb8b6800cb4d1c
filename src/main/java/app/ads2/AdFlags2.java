/*
 * Declares three boolean feature flags as shared constants, each pairing a string key with a
 * default value; two default to true and one to false.
 */
package app.ads2;

public final class AdFlags2 {

  public static final Flag2<Boolean> redButtonFlag =
      Flag2.booleanFlag("gads:adapter_initialization:red_button", false);

  public static final Flag2<Boolean> invalidSizeFlag =
      Flag2.booleanFlag("gads:adaptive_banner:fail_invalid_ad_size", true);

  public static final Flag2<Boolean> dynamicModuleFlag = Flag2.booleanFlag("gads:sdk_use_dynamic_module", true);
}

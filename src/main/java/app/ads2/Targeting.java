package app.ads2;

/**
 * The targeting part of an ad request being built; AdRequestBuilder keeps the field, which the
 * client leaves unset.
 */
public final class Targeting {
}

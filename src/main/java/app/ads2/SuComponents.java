package app.ads2;

// The parent component SuBuilder is made from and hands to what it builds; its users only hold and pass it.
public class SuComponents {
}

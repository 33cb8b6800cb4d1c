package app.ui.widget;

/*
Size units with their multiplier in bytes.
 */
public enum ByteUnit {
   /**
    * Each step multiplies by 1024, e.g. MB = 1,048,576 bytes.
    */
   B(1L), KB(1024L), MB(1024L * 1024L), GB(1024L * 1024L * 1024L), TB(1024L * 1024L * 1024L * 1024L);

   public long bytes;

   ByteUnit(long bytes) {
      this.bytes = bytes;
   }
}

package la;

import java.io.IOException;

import sa.do_;
import sa.for_;
import sa.if_;

/**
 * Type adapter for nullable double values.
 */
public class try__2 extends extends__2 {
		
		public try__2(break__2 owner) {
			
		}
		
		@Override
		public Object do__5(do_ reader) throws IOException {
			// A NULL token yields null rather than a number, so absent values round-trip as null.
			if (reader.A() == if_.NULL) {
				reader.w();
				return null;
			}
			return reader.r();
		}
		
		@Override
		public void if__3(for_ writer, Object value) throws IOException {
			// A non-Number value throws ClassCastException here; null passes the cast and takes
			// the first branch.
			Number number = (Number) value;
			if (number == null) {
				writer.volatile__3();
			} else {
				break__2.do__5(number.doubleValue());
				writer.u(number);
			}
		}
}

/*
 * Encodes a bitmap as PNG and stores it in a shared report. Compression runs on the calling thread
 * without the lock. Then, under holder.lock, a ConfigMessage is built from the bytes, named
 * "image/png" and typed TYPE_CREATIVE, and set as the config of the ReportMessage in
 * holder.reportBuilder. Only the builder writes run inside the lock.
 */
package app.ads2;

import android.graphics.Bitmap;

public final class BitmapUploadTask implements Runnable {
    public final ReportHolder holder;
    public final Bitmap bitmap;
    
    public BitmapUploadTask(ReportHolder holder, Bitmap bitmap) {
        this.holder = holder;
        this.bitmap = bitmap;
    }
    
    @Override
    public final void run() {
        ReportHolder holder = this.holder;
        Bitmap bitmap = this.bitmap;
        // A null holder throws a NullPointerException here, before any compression work starts.
        if (holder == null) {
            throw null;
        }
        ByteStringOutput byteBlockOutput = ByteString.newOutput();
        // Android ignores the quality argument 0 for PNG because the format is lossless; the
        // compressed bytes stream into the ByteString output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteBlockOutput);
        synchronized (holder.lock) {
            MessageBuilderBase builderBase = holder.reportBuilder;
            ConfigMessageBuilder creatorBuilder = (ConfigMessageBuilder) ConfigMessage.DEFAULT_INSTANCE.createBuilder();
            ByteString v1 = byteBlockOutput.toByteString();
            // The same guard comes before every write to a builder's instance: a builder marked as
            // built runs ensureMutable and clears isBuilt before its instance is touched.
            if (creatorBuilder.isBuilt) {
                creatorBuilder.ensureMutable();
                creatorBuilder.isBuilt = false;
            }
            ConfigMessage.setSource((ConfigMessage) creatorBuilder.instance, v1);
            if (creatorBuilder.isBuilt) {
                creatorBuilder.ensureMutable();
                creatorBuilder.isBuilt = false;
            }
            ConfigMessage creatorMessage = (ConfigMessage) creatorBuilder.instance;
            // Bit value 2 of bitField0 is set together with name, directly on the instance rather
            // than through a builder method.
            creatorMessage.bitField0 |= 2;
            creatorMessage.name = "image/png";
            CreativeType v2 = CreativeType.TYPE_CREATIVE;
            if (creatorBuilder.isBuilt) {
                creatorBuilder.ensureMutable();
                creatorBuilder.isBuilt = false;
            }
            ConfigMessage.setVersion((ConfigMessage) creatorBuilder.instance, v2);
            ConfigMessage config = (ConfigMessage) creatorBuilder.build();
            if (builderBase.isBuilt) {
                builderBase.ensureMutable();
                builderBase.isBuilt = false;
            }
            ReportMessage.setConfig((ReportMessage) builderBase.instance, config);
        }
    }
}

/*
 * Builds a device-id message from the advertising id that AdIdClient reads, using a 30000 ms
 * argument and tracking enabled. An id shaped like a UUID is shortened before it is stored. A null
 * id leaves the message without an id, tracking flag or kind.
 */
package app.ads2;

import android.content.Context;
import android.util.Base64;

import app.identity.AdIdClient;
import app.parcel.ParcelException;
import app.parcel.ParcelStateException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class AdvertisingIdCallable implements Callable {

	public final ContextHolder contextHolder;

	public AdvertisingIdCallable(ContextHolder contextHolder) {
		this.contextHolder = contextHolder;
	}

	@Override
	public final Object call() throws IOException, ParcelException, ParcelStateException {
		TaskOptions id = ClassDeclaration.newInstance();
		Context appCtx = this.contextHolder.context;

		AdIdClient info = new AdIdClient(appCtx, 30000L, false, false);
		info.setTrackingEnabled(true);
		AdIdClient.IdInfo adInfo = info.getInfo();
		String gid = adInfo.id;

		// A UUID-shaped id is packed into URL-safe, unpadded Base64 of its 16 bytes.
		if (gid != null && gid.matches("^[a-fA-F0-9]{8}-([a-fA-F0-9]{4}-){3}[a-fA-F0-9]{12}$")) {

			UUID uuid = UUID.fromString(gid);
			// The most and then least significant halves are written big-endian and fill exactly
			// 16 bytes, so the 36-character id becomes 22 Base64 characters.
			byte[] byteArray = new byte[16];
			ByteBuffer bb = ByteBuffer.wrap(byteArray);
			bb.putLong(uuid.getMostSignificantBits());
			bb.putLong(uuid.getLeastSignificantBits());
			gid = Base64.encodeToString(byteArray, 11);

		}
		if (gid != null) {
			id.setAdvertisingId(gid);
			id.setLimitAdTracking(adInfo.limitAdTrackingEnabled);
			DeviceIdType idType = DeviceIdType.DEVICE_IDENTIFIER_ANDROID_AD_ID;
			// A builder already built copies its message before the kind is set.
			if (id.isBuilt) {
				id.ensureMutable();
				id.isBuilt = false;
			}
			ClassDeclaration.setVolatileKind(id.instance, idType);
		}

		// With a null id, the message is built from the fresh instance alone.
		return id.build();
	}
}

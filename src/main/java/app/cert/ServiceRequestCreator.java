/*
 * Writes and reads a ServiceRequest in the header-and-field format. writeRequest opens an object
 * header, writes each field as an id-tagged entry and closes the header. createFromParcel reads
 * entries until the recorded end, switches on each field id and passes the collected values to
 * ServiceRequest's full constructor. Field ids run from 1 to 15 with no 9, and the ids and types
 * on both sides must match for a request to come back unchanged.
 */
package app.cert;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.Feature;
import app.util.Preconditions;

import com.google.android.gms.common.api.Scope;

public final class ServiceRequestCreator implements Parcelable.Creator {

   public static void writeRequest(ServiceRequest req, Parcel parcel, int flags) {
      // beginObjectHeader returns the start position, which finishObjectHeader needs at the end to
      // fill in the object's size.
      int headerStart = Preconditions.beginObjectHeader(parcel);
      // Field headers: size 4 in the high 16 bits, field id in the low 16 bits
      int protocolVersion = req.protocolVersion;
      // Example: 262145 is 4 × 65536 + 1, which is size 4 and field id 1. 262146 and 262147 give
      // ids 2 and 3 in the same way.
      parcel.writeInt(262145);
      parcel.writeInt(protocolVersion);
      int requestType = req.requestType;
      parcel.writeInt(262146);
      parcel.writeInt(requestType);
      int availableVersion = req.availableVersion;
      parcel.writeInt(262147);
      parcel.writeInt(availableVersion);
      // Fields 4 to 8 use the helpers, which write their own headers with the given field id.
      Preconditions.writeString(parcel, 4, req.packageName, false);
      Preconditions.writeIBinder(parcel, 5, req.binderToken, false);
      Preconditions.writeTypedArray(parcel, 6, req.scopes, flags, false);
      Preconditions.writeBundle(parcel, 7, req.extraArgs, false);
      Preconditions.writeParcelable(parcel, 8, req.account, flags, false);
      Preconditions.writeTypedArray(parcel, 10, req.requiredFeatures, flags, false);
      Preconditions.writeTypedArray(parcel, 11, req.optionalFeatures, flags, false);
      boolean useDefaultAccount = req.useDefaultAccount;
      // Booleans are written as a 4-byte int, 1 for true and 0 for false.
      int useDefaultAccountValue = 0;
      if (useDefaultAccount) {
         useDefaultAccountValue = 1;
      }

      // 262156, 262157 and 262158 are 4 × 65536 plus 12, 13 and 14, matching the reader's cases.
      parcel.writeInt(262156);
      parcel.writeInt(useDefaultAccountValue);
      int clientApiLevel = req.clientApiLevel;
      parcel.writeInt(262157);
      parcel.writeInt(clientApiLevel);
      int includeAuthValue = 0;
      if (req.includeAuthState) {
         includeAuthValue = 1;
      }

      parcel.writeInt(262158);
      parcel.writeInt(includeAuthValue);
      Preconditions.writeString(parcel, 15, req.attributionTag, false);
      // The header written at headerStart is completed here, so the reader's validateObjectHeader
      // can compute the end position.
      Preconditions.finishObjectHeader(parcel, headerStart);
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // validateObjectHeader returns the position where this object's data ends, and the loop
      // stops there.
      int end = Preconditions.validateObjectHeader(parcel);
      int protocolVersion = 0;
      String packageName = null;
      IBinder binderToken = null;
      Scope[] scopes = null;
      Bundle extraArgs = null;
      Account account = null;
      Feature[] requiredFeatures = null;
      Feature[] optionalFeatures = null;
      String attributionTag = null;
      int requestType = 0;
      int availableVersion = 0;
      boolean useDefaultAccount = false;
      int clientApiLevel = 0;
      boolean includeAuth = false;
      
      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps the low 16 bits, the field id, while readIntValue and the other
         // readers receive the full header to check the size.
         switch((char)header) {
         case 1:
            protocolVersion = Preconditions.readIntValue(parcel, header);
            break;
         case 2:
            requestType = Preconditions.readIntValue(parcel, header);
            break;
         case 3:
            availableVersion = Preconditions.readIntValue(parcel, header);
            break;
         case 4:
            packageName = Preconditions.readStringValue(parcel, header);
            break;
         case 5:
            binderToken = Preconditions.readIBinderValue(parcel, header);
            break;
         case 6:
            scopes = Preconditions.readTypedArrayValue(parcel, header, Scope.CREATOR);
            break;
         case 7:
            extraArgs = Preconditions.readBundleValue(parcel, header);
            break;
         case 8:
            account = Preconditions.readParcelableValue(parcel, header, Account.CREATOR);
            break;
         case 10:
            requiredFeatures = Preconditions.readTypedArrayValue(parcel, header, Feature.CREATOR);
            break;
         case 11:
            optionalFeatures = Preconditions.readTypedArrayValue(parcel, header, Feature.CREATOR);
            break;
         case 12:
            useDefaultAccount = Preconditions.readBooleanValue(parcel, header);
            break;
         case 13:
            clientApiLevel = Preconditions.readIntValue(parcel, header);
            break;
         case 14:
            includeAuth = Preconditions.readBooleanValue(parcel, header);
            break;
         case 15:
            attributionTag = Preconditions.readStringValue(parcel, header);
            break;
         default:
            // An id with no case here, 9 included, is skipped using the size in its header, so the
            // loop moves on to the next field.
            Preconditions.skipUnknownField(parcel, header);
         }
      }

      // Fails if reading did not stop exactly at end.
      Preconditions.ensureAtEnd(parcel, end);
      // The protocolVersion read here decides, inside the constructor, whether binderToken is kept
      // or converted into an account.
      return new ServiceRequest(protocolVersion, requestType, availableVersion, packageName, binderToken, scopes, extraArgs, account, requiredFeatures, optionalFeatures, useDefaultAccount, clientApiLevel, includeAuth, attributionTag);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ServiceRequest[size];
   }
}

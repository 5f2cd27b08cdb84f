package com.dordalin.upay.protocol;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ProtocolMessageEnum;

public final class ProtoWalletTopup {

  private static Descriptors.FileDescriptor descriptor;

  public interface YesBankWalletOrBuilder extends MessageOrBuilder {

    /**
     * <pre>
     *Enabled
     * </pre>
     */
    boolean hasEnabled();
    /**
     * <pre>
     *Enabled
     * </pre>
     */
    boolean getEnabled();

    /**
     * <pre>
     *Amount Remaining
     * </pre>
     */
    boolean hasAmountRemaining();
    /**
     * <pre>
     *Amount Remaining
     * </pre>
     */
    int getAmountRemaining();

    /**
     * <pre>
     *Date of Last recharge
     * </pre>
     */
    boolean hasLastRechargeDate();
    /**
     * <pre>
     *Date of Last recharge
     * </pre>
     */
    long getLastRechargeDate();

    /**
     * <pre>
     *Amount of last recharge
     * </pre>
     */
    boolean hasLastRechargeAmount();
    /**
     * <pre>
     *Amount of last recharge
     * </pre>
     */
    int getLastRechargeAmount();

    /**
     * <pre>
     *Number of times recharged in this month
     * </pre>
     */
    boolean hasMonthlyRechargedCount();
    /**
     * <pre>
     *Number of times recharged in this month
     * </pre>
     */
    int getMonthlyRechargedCount();

    /**
     * <pre>
     *Monthly recharges remaining
     * </pre>
     */
    boolean hasMonthlyRechargeRemaining();
    /**
     * <pre>
     *Monthly recharges remaining
     * </pre>
     */
    int getMonthlyRechargeRemaining();

    /**
     * <pre>
     *Monthly amount recharged
     * </pre>
     */
    boolean hasMonthlyRechargedAmount();
    /**
     * <pre>
     *Monthly amount recharged
     * </pre>
     */
    int getMonthlyRechargedAmount();

    /**
     * <pre>
     * Kyc Done
     * </pre>
     */
    boolean hasKycDone();
    /**
     * <pre>
     * Kyc Done
     * </pre>
     */
    boolean getKycDone();

    /**
     * <pre>
     *Created At
     * </pre>
     */
    boolean hasCreatedAt();
    /**
     * <pre>
     *Created At
     * </pre>
     */
    long getCreatedAt();

    /**
     * <pre>
     *Modified At
     * </pre>
     */
    boolean hasModifiedAt();
    /**
     * <pre>
     *Modified At
     * </pre>
     */
    long getModifiedAt();

    /**
     * <pre>
     *Yes Bank Wallet ID
     * </pre>
     */
    boolean hasWalletId();
    /**
     * <pre>
     *Yes Bank Wallet ID
     * </pre>
     */
    int getWalletId();
  }

  /**
   * These are read methods shared by the message and its builder. Each has method reports whether
   * its field was set, and the matching getter returns the field default when it was not.
   */
  public interface ResponseDataOrBuilder extends MessageOrBuilder {

    boolean hasStatus();
    com.dordalin.upay.protocol.ProtoWalletTopup.ResponseData.STATUS getStatus();

    boolean hasExtraData();
    java.lang.String getExtraData();
    ByteString
        getExtraDataBytes();

    boolean hasBankAmount();
    int getBankAmount();

    boolean hasCreditAmount();
    int getCreditAmount();

    boolean hasYesBankWallet();
    /**
     * getYesBankWallet returns the built message. getYesBankWalletOrBuilder may return the nested
     * builder itself while one is in use.
     */
    YesBankWallet getYesBankWallet();
    YesBankWalletOrBuilder getYesBankWalletOrBuilder();

    boolean hasServerTimestamp();
    long getServerTimestamp();

    boolean hasRemainingMerchantCredits();
    int getRemainingMerchantCredits();

    boolean hasRemainingGenericCredits();
    int getRemainingGenericCredits();

    boolean hasTxnId();
    java.lang.String getTxnId();
    ByteString
        getTxnIdBytes();

    boolean hasInvalidateOtp();
    boolean getInvalidateOtp();

    boolean hasPayeeVpa();
    java.lang.String getPayeeVpa();
    ByteString
        getPayeeVpaBytes();

    boolean hasUpiInvokeUrl();
    java.lang.String getUpiInvokeUrl();
    ByteString
        getUpiInvokeUrlBytes();
  }
  /**
   * Protobuf type {@code ResponseData}
   */
  public static final class ResponseData extends
      GeneratedMessage
      implements ResponseDataOrBuilder {

    /* ====== Enum - ResponseData.STATUS ====== */

    /**
     * Protobuf enum {@code ResponseData.STATUS}
     */
    public enum STATUS
        implements ProtocolMessageEnum {
      /**
       * <code>SUCCESS = 0;</code>
       */
      SUCCESS(0, 0),
      /**
       * <code>FAILED = 1;</code>
       */
      FAILED(1, 1),
      /**
       * <code>NOT_FOUND = 2;</code>
       */
      NOT_FOUND(2, 2),
      /**
       * <code>IN_PROGRESS = 3;</code>
       */
      IN_PROGRESS(3, 3),
      /**
       * <code>CANCELLED = 4;</code>
       */
      CANCELLED(4, 4),
      ;

      /**
       * <code>SUCCESS = 0;</code>
       */
      public static final int SUCCESS_VALUE = 0;
      /**
       * <code>FAILED = 1;</code>
       */
      public static final int FAILED_VALUE = 1;
      /**
       * <code>NOT_FOUND = 2;</code>
       */
      public static final int NOT_FOUND_VALUE = 2;
      /**
       * <code>IN_PROGRESS = 3;</code>
       */
      public static final int IN_PROGRESS_VALUE = 3;
      /**
       * <code>CANCELLED = 4;</code>
       */
      public static final int CANCELLED_VALUE = 4;


      public final int getNumber() { return value; }

      public static STATUS valueOf(int value) {
        switch (value) {
          case 0: return SUCCESS;
          case 1: return FAILED;
          case 2: return NOT_FOUND;
          case 3: return IN_PROGRESS;
          case 4: return CANCELLED;
          // Numbers outside 0 to 4 give null rather than throwing, so callers of valueOf(int) and
          // of the value map must handle null. For example, valueOf(5) returns null.
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<STATUS>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static Internal.EnumLiteMap<STATUS>
          internalValueMap =
            new Internal.EnumLiteMap<STATUS>() {
              // This delegates to valueOf(int), so an unknown number also yields null here.
              public STATUS findValueByNumber(int number) {
                return STATUS.valueOf(number);
              }
            };

      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        // This looks up by index, the declaration position, rather than by getNumber().
        return getDescriptor().getValues().get(index);
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // This takes the first enum type declared inside ResponseData. Adding an enum before
        // STATUS in the message definition would change which descriptor this returns.
        return com.dordalin.upay.protocol.ProtoWalletTopup.ResponseData.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * This caches values() once, because each call to values() builds a new array.
       */
      private static final STATUS[] VALUES = values();

      public static STATUS valueOf(
          Descriptors.EnumValueDescriptor desc) {
        // This rejects a value descriptor from any other enum with IllegalArgumentException.
        // Without it, a foreign index could return the wrong constant or run past the array.
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        // VALUES is indexed by descriptor position, not by wire number, so the constants must stay
        // declared in the same order as in the descriptor. Here index and number are equal (0 to
        // 4), but that would stop holding if a number were skipped.
        return VALUES[desc.getIndex()];
      }

      private final int index;
      private final int value;

      /**
       * The index is the position in the descriptor and the value is the number sent on the wire.
       * Both are 0 for SUCCESS and 4 for CANCELLED.
       */
      private STATUS(int index, int value) {
        this.index = index;
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:ResponseData.STATUS)
    }

  }
}

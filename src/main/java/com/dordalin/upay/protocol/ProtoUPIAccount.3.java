package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder for the upay account messages; the descriptor fields below are shared by every
 * message and builder in it.
 */
public final class ProtoUPIAccount {

  private static Descriptors.FileDescriptor
    descriptor;
  private static Descriptors.Descriptor
    internal_static_upay_InvokeRegisterAccountDilogue_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_upay_InvokeRegisterAccountDilogue_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_upay_Request_descriptor;

  public static final class InvokeRegisterAccountDilogue extends
      GeneratedMessage implements InvokeRegisterAccountDilogueOrBuilder {

    /**
     * Builds the message straight from the stream; being a partial parse, it does not check for
     * missing required fields.
     */
    public static Parser<InvokeRegisterAccountDilogue> PARSER =
        new AbstractParser<InvokeRegisterAccountDilogue>() {
      @Override
      public InvokeRegisterAccountDilogue parsePartialFrom(
          final CodedInputStream input,
          final ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new InvokeRegisterAccountDilogue(input, extensionRegistry);
      }
    };

    /**
     * Has-bits: 0x01 header, 0x02 message, 0x04 btnText, 0x08 isCancelable, 0x10 actionType. The
     * builder uses the same layout, and buildPartial copies it across.
     */
    private int bitField0_;
    private ACTION_TYPE actionType_;
    private boolean isCancelable_;
    private Object btnText_;
    private Object message_;
    private Object header_;

    public enum ACTION_TYPE
        implements ProtocolMessageEnum {
      ADD_ACCOUNT(0, 0);

      private final int index;
      private final int value;

      /**
       * index is the position in the enum descriptor; value is the number sent on the wire. The
       * two may differ.
       */
      ACTION_TYPE(int index, int value) {
        this.index = index;
        this.value = value;
      }

      private static Internal.EnumLiteMap<ACTION_TYPE> internalValueMap =
          new Internal.EnumLiteMap<ACTION_TYPE>() {
            public ACTION_TYPE findValueByNumber(int number) {
              return ACTION_TYPE.valueOf(number);
            }
          };
      private static final ACTION_TYPE[] VALUES = values();
      public static final int ADD_ACCOUNT_VALUE = 0;
      /**
       * Returns null for any number other than 0, so callers must handle a null result.
       */
      public static ACTION_TYPE valueOf(int value) {
        switch (value) {
          case 0: return ADD_ACCOUNT;
          default: return null;
        }
      }

      public static ACTION_TYPE valueOf(
          final Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        // Relies on VALUES being in the same order as the descriptor's values.
        return VALUES[desc.getIndex()];
      }
      public static Internal.EnumLiteMap<ACTION_TYPE> internalGetValueMap() {
        return internalValueMap;
      }
      public final int getNumber() { return value; }
      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }
      /**
       * This is the first enum declared in the message's descriptor; reordering enums there
       * changes which one is returned.
       */
      public static final Descriptors.EnumDescriptor
      getDescriptor() {
        return InvokeRegisterAccountDilogue.getDescriptor().getEnumTypes().get(0);
      }

    }

    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements InvokeRegisterAccountDilogueOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ProtoUPIAccount.internal_static_upay_InvokeRegisterAccountDilogue_descriptor;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ProtoUPIAccount.internal_static_upay_InvokeRegisterAccountDilogue_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Accessors are bound lazily to this message/builder class pair on first use.
        return ProtoUPIAccount.internal_static_upay_InvokeRegisterAccountDilogue_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                InvokeRegisterAccountDilogue.class, Builder.class);
      }

      // This message has no nested message fields, so there are no field builders to create.
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }

      public Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          final GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Each field is reset to its default together with its has-bit, e.g. isCancelable becomes
       * false with bit 0x08 cleared.
       */
      @Override
      public Builder clear() {
        super.clear();
        header_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        message_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        btnText_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        isCancelable_ = false;
        bitField0_ = (bitField0_ & ~0x00000008);
        actionType_ = ACTION_TYPE.ADD_ACCOUNT;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      @Override
      public Builder clone() {
        // Snapshots the current state into a message and merges it into a fresh builder, so the
        // copy shares no mutable state with this one.
        return create().mergeFrom(buildPartial());
      }

      @Override
      public InvokeRegisterAccountDilogue getDefaultInstanceForType() {
        return InvokeRegisterAccountDilogue.getDefaultInstance();
      }

      @Override
      public InvokeRegisterAccountDilogue build() {
        final InvokeRegisterAccountDilogue result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public InvokeRegisterAccountDilogue buildPartial() {
        // Values are copied whether or not their bit is set, so an unset field carries its default
        // value and hasX() stays false.
        final InvokeRegisterAccountDilogue result = new InvokeRegisterAccountDilogue(this);
        final int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.header_ = header_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.message_ = message_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.btnText_ = btnText_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.isCancelable_ = isCancelable_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.actionType_ = actionType_;
        // Has-bits are assigned last, after all values are in place.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(final Message other) {
        if (other instanceof InvokeRegisterAccountDilogue) {
          return mergeFrom((InvokeRegisterAccountDilogue) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(final InvokeRegisterAccountDilogue other) {
        // Merging the shared default instance would change nothing, so it returns early.
        if (other == InvokeRegisterAccountDilogue.getDefaultInstance()) {
          return this;
        }
        // Only fields set in other overwrite ours; unset ones leave this builder's values alone.
        // Strings are copied in their stored form, with no UTF-8 conversion.
        if (other.hasHeader()) {
          bitField0_ |= 0x00000001;
          header_ = other.header_;
          onChanged();
        }
        if (other.hasMessage()) {
          bitField0_ |= 0x00000002;
          message_ = other.message_;
          onChanged();
        }
        if (other.hasBtnText()) {
          bitField0_ |= 0x00000004;
          btnText_ = other.btnText_;
          onChanged();
        }
        if (other.hasIsCancelable()) {
          setIsCancelable(other.getIsCancelable());
        }
        if (other.hasActionType()) {
          setActionType(other.getActionType());
        }
        // Unknown fields from other are kept, so tags this class does not declare survive a merge.
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses the whole input into a separate message first, then merges it.
       */
      @Override
      public Builder mergeFrom(
          final CodedInputStream input,
          final ExtensionRegistryLite extensionRegistry) {
        InvokeRegisterAccountDilogue parsedMessage = null;
        try {
          parsedMessage = InvokeRegisterAccountDilogue.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (final InvalidProtocolBufferException e) {
          // Keep whatever was read before the failure, then pass the error on.
          parsedMessage = (InvokeRegisterAccountDilogue) e.getUnfinishedMessage();
          throw sneakyThrow(e);
        } finally {
          // Runs on success and on failure, so fields parsed before a bad byte are still merged
          // into this builder.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      // Throws a checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is erased, so the original checked exception is thrown unchanged; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
      }

      private int bitField0_;

      private Object header_ = "";
      public boolean hasHeader() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public String getHeader() {
        final Object ref = header_;
        // The field holds either a String or a ByteString; each getter converts once and caches
        // the result in the same field. After getHeader the decoded text replaces any bytes stored
        // by setHeaderBytes.
        if (!(ref instanceof String)) {
          final String s = ((ByteString) ref).toStringUtf8();
          header_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getHeaderBytes() {
        final Object ref = header_;
        if (ref instanceof String) {
          final ByteString b = ByteString.copyFromUtf8((String) ref);
          header_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setHeader(final String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        header_ = value;
        onChanged();
        return this;
      }
      public Builder clearHeader() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Takes the default from the default instance rather than a literal, so both stay in
        // agreement.
        header_ = getDefaultInstance().getHeader();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes as given, without checking that they are valid UTF-8.
       */
      public Builder setHeaderBytes(
          final ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        header_ = value;
        onChanged();
        return this;
      }

      private Object message_ = "";
      public boolean hasMessage() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getMessage() {
        final Object ref = message_;
        if (!(ref instanceof String)) {
          final String s = ((ByteString) ref).toStringUtf8();
          message_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getMessageBytes() {
        final Object ref = message_;
        if (ref instanceof String) {
          final ByteString b = ByteString.copyFromUtf8((String) ref);
          message_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setMessage(final String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        message_ = value;
        onChanged();
        return this;
      }
      public Builder clearMessage() {
        bitField0_ = (bitField0_ & ~0x00000002);
        message_ = getDefaultInstance().getMessage();
        onChanged();
        return this;
      }
      public Builder setMessageBytes(
          final ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        message_ = value;
        onChanged();
        return this;
      }

      private Object btnText_ = "";
      public boolean hasBtnText() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getBtnText() {
        final Object ref = btnText_;
        if (!(ref instanceof String)) {
          final String s = ((ByteString) ref).toStringUtf8();
          btnText_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getBtnTextBytes() {
        final Object ref = btnText_;
        if (ref instanceof String) {
          final ByteString b = ByteString.copyFromUtf8((String) ref);
          btnText_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setBtnText(final String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        btnText_ = value;
        onChanged();
        return this;
      }
      public Builder clearBtnText() {
        bitField0_ = (bitField0_ & ~0x00000004);
        btnText_ = getDefaultInstance().getBtnText();
        onChanged();
        return this;
      }
      public Builder setBtnTextBytes(
          final ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        btnText_ = value;
        onChanged();
        return this;
      }

      private boolean isCancelable_;
      public boolean hasIsCancelable() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * Returns false when unset; use hasIsCancelable to tell unset from an explicit false.
       */
      public boolean getIsCancelable() {
        return isCancelable_;
      }
      public Builder setIsCancelable(final boolean value) {
        bitField0_ |= 0x00000008;
        isCancelable_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsCancelable() {
        bitField0_ = (bitField0_ & ~0x00000008);
        isCancelable_ = false;
        onChanged();
        return this;
      }

      /**
       * ADD_ACCOUNT is also what getActionType returns when the field is unset.
       */
      private ACTION_TYPE actionType_ = ACTION_TYPE.ADD_ACCOUNT;
      public boolean hasActionType() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public ACTION_TYPE getActionType() {
        return actionType_;
      }
      /**
       * Null is rejected here because the field has no null state; use clearActionType to unset
       * it.
       */
      public Builder setActionType(final ACTION_TYPE value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        actionType_ = value;
        onChanged();
        return this;
      }
      public Builder clearActionType() {
        bitField0_ = (bitField0_ & ~0x00000010);
        actionType_ = ACTION_TYPE.ADD_ACCOUNT;
        onChanged();
        return this;
      }
    }
  }
  /**
   * Read-only view shared by the message and its builder, so code can read either one.
   */
  public interface InvokeRegisterAccountDilogueOrBuilder
      extends MessageOrBuilder {

    boolean hasHeader();
    String getHeader();
    ByteString getHeaderBytes();

    boolean hasMessage();
    String getMessage();
    ByteString getMessageBytes();

    boolean hasBtnText();
    String getBtnText();
    ByteString getBtnTextBytes();

    boolean hasIsCancelable();
    boolean getIsCancelable();

    boolean hasActionType();
    InvokeRegisterAccountDilogue.ACTION_TYPE getActionType();
  }

/**
 * Immutable message. Fields are set only by the parsing constructor, and a default instance stands
 * in for an empty message.
 */
public static final class Request extends
    GeneratedMessage
    implements RequestOrBuilder {
  private static final long serialVersionUID = 0L;

  /**
   * Shared, immutable default. initFields must run before any getter is called on it.
   */
  private static final Request defaultInstance = new Request(true);

  static {
    defaultInstance.initFields();
  }

  /**
   * -1 means not yet computed. Both values are filled in on first use and reused afterwards.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  private final UnknownFieldSet unknownFields;

  public static Request getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Defaults for every field: 0, an empty list, ADD_ACCOUNT and empty strings.
   */
  private void initFields() {
    customerId_ = 0;
    accountData_ = Collections.emptyList();
    requestType_ = REQUEST_TYPE.ADD_ACCOUNT;
    mobile_ = "";
    deviceId_ = "";
    defaultVpa_ = "";
    viewRegAccountResp_ = "";
  }

  public static Builder newBuilder() {
    return Builder.create();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return ProtoUPIAccount.internal_static_upay_Request_descriptor;
  }

  /**
   * Every static parse method delegates here, so stream and ByteString input take the same path.
   */
  public static Parser<Request> PARSER =
      new AbstractParser<Request>() {
    @Override
    public Request parsePartialFrom(
        final CodedInputStream input,
        final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new Request(input, extensionRegistry);
    }
  };

  @Override
  public Parser<Request> getParserForType() {
    return PARSER;
  }

  /**
   * Reads a varint length prefix and then that many bytes, so several messages can share one
   * stream.
   */
  public static Request parseDelimitedFrom(final InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Request parseFrom(final ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  private int bitField0_;

  /**
   * Field numbers are the wire tags and must stay fixed once data has been exchanged; note
   * viewRegAccountResp uses 10.
   */
  public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
  private int customerId_;
  public int getCustomerId() {
    return customerId_;
  }

  public static final int ACCOUNT_DATA_FIELD_NUMBER = 2;
  private List<AccountData> accountData_;
  /**
   * Returns the internal list itself, with no copy made.
   */
  public List<AccountData> getAccountDataList() {
    return accountData_;
  }
  public List<? extends AccountDataOrBuilder>
      getAccountDataOrBuilderList() {
    return accountData_;
  }
  public int getAccountDataCount() {
    return accountData_.size();
  }
  /**
   * An index outside 0..getAccountDataCount()-1 throws IndexOutOfBoundsException from List.get.
   */
  public AccountData getAccountData(final int index) {
    return accountData_.get(index);
  }
  public AccountDataOrBuilder getAccountDataOrBuilder(
      final int index) {
    return accountData_.get(index);
  }

  public static final int REQUEST_TYPE_FIELD_NUMBER = 3;
  private REQUEST_TYPE requestType_;
  public REQUEST_TYPE getRequestType() {
    return requestType_;
  }

  public static final int MOBILE_FIELD_NUMBER = 4;
  private Object mobile_;
  public String getMobile() {
    final Object ref = mobile_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final ByteString byteString =
          (ByteString) ref;
      final String s = byteString.toStringUtf8();
      // The decoded text is cached only for valid UTF-8; otherwise the raw bytes are kept so
      // getMobileBytes still returns exactly what was received.
      if (byteString.isValidUtf8()) {
        mobile_ = s;
      }
      return s;
    }
  }
  /**
   * After this call the field holds bytes, and the next getMobile decodes them again.
   */
  public ByteString
      getMobileBytes() {
    final Object ref = mobile_;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      mobile_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DEVICE_ID_FIELD_NUMBER = 5;
  private Object deviceId_;
  public String getDeviceId() {
    final Object ref = deviceId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final ByteString byteString =
          (ByteString) ref;
      final String s = byteString.toStringUtf8();
      if (byteString.isValidUtf8()) {
        deviceId_ = s;
      }
      return s;
    }
  }
  public ByteString
      getDeviceIdBytes() {
    final Object ref = deviceId_;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      deviceId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DEFAULT_VPA_FIELD_NUMBER = 6;
  private Object defaultVpa_;
  public String getDefaultVpa() {
    final Object ref = defaultVpa_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final ByteString byteString =
          (ByteString) ref;
      final String s = byteString.toStringUtf8();
      if (byteString.isValidUtf8()) {
        defaultVpa_ = s;
      }
      return s;
    }
  }
  public ByteString
      getDefaultVpaBytes() {
    final Object ref = defaultVpa_;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      defaultVpa_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int VIEW_REG_ACCOUNT_RESP_FIELD_NUMBER = 10;
  private Object viewRegAccountResp_;
}

/**
 * Read-only view of Request shared with its builder; strings come both as text and as raw bytes.
 */
public interface RequestOrBuilder
    extends MessageOrBuilder {

  boolean hasCustomerId();
  int getCustomerId();

  List<AccountData> 
      getAccountDataList();
  AccountData getAccountData(int index);
  int getAccountDataCount();
  List<? extends AccountDataOrBuilder>
      getAccountDataOrBuilderList();
  AccountDataOrBuilder getAccountDataOrBuilder(
      int index);

  boolean hasRequestType();
  Request.REQUEST_TYPE getRequestType();

  boolean hasMobile();
  String getMobile();
  ByteString
      getMobileBytes();

  boolean hasDeviceId();
  String getDeviceId();
  ByteString
      getDeviceIdBytes();

  boolean hasDefaultVpa();
  String getDefaultVpa();
  ByteString
      getDefaultVpaBytes();

  boolean hasViewRegAccountResp();
  String getViewRegAccountResp();
  ByteString
      getViewRegAccountRespBytes();
}
}

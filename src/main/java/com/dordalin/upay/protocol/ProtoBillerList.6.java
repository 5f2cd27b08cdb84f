package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

public final class ProtoBillerList {
  /**
   * Read by the builder's descriptor methods. It must be assigned before either of them is called.
   */
  private static Descriptors.Descriptor
    internal_static_upay_Response_BillerCategory_BillerData_FieldDetail_descriptor;
  /**
   * Must be assigned before reflection is used on a FieldDetail builder;
   * internalGetFieldAccessorTable dereferences it directly.
   */
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_upay_Response_BillerCategory_BillerData_FieldDetail_fieldAccessorTable;

  /**
   * Read view shared by Response and its builder. Only billerListSyncTime and resCode have
   * presence checks; the repeated fields expose a count and indexed access instead.
   */
  public interface ResponseOrBuilder extends MessageOrBuilder {
    Response.BillerCategory getBillerCategory(int index);

    int getBillerCategoryCount();

    List<Response.BillerCategory> getBillerCategoryList();

    Response.BillerCategoryOrBuilder getBillerCategoryOrBuilder(int index);

    List<? extends Response.BillerCategoryOrBuilder> getBillerCategoryOrBuilderList();

    long getBillerListSyncTime();

    String getFilterProperties(int index);

    ByteString getFilterPropertiesBytes(int index);

    int getFilterPropertiesCount();

    List<String> getFilterPropertiesList();

    Response.STATUS getResCode();

    boolean hasBillerListSyncTime();

    boolean hasResCode();
  }

  public static final class Response extends
      GeneratedMessage implements ResponseOrBuilder {
    /**
     * Builds a Response straight from a stream through the stream constructor, without an
     * initialization check.
     */
    public static Parser<Response> PARSER =
        new AbstractParser<Response>() {
      @Override
      public Response parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Response(input, extensionRegistry);
      }
    };
    /**
     * Presence bits for Response's optional fields.
     */
    private int bitField0_;

    public static final class BillerCategory extends
        GeneratedMessage implements BillerCategoryOrBuilder {
      public static Parser<BillerCategory> PARSER =
          new AbstractParser<BillerCategory>() {
        @Override
        public BillerCategory parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new BillerCategory(input, extensionRegistry);
        }
      };
      private int bitField0_;

      public static final class BillerData extends
          GeneratedMessage implements BillerDataOrBuilder {
        public static Parser<BillerData> PARSER =
            new AbstractParser<BillerData>() {
          @Override
          public BillerData parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new BillerData(input, extensionRegistry);
          }
        };
        private int bitField0_;

        public static final class FieldDetail extends
            GeneratedMessage implements FieldDetailOrBuilder {
          /**
           * Reads one FieldDetail from the stream through the stream constructor. As a partial
           * parse, it skips the initialization check.
           */
          public static Parser<FieldDetail> PARSER =
              new AbstractParser<FieldDetail>() {
            @Override
            public FieldDetail parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
              return new FieldDetail(input, extensionRegistry);
            }
          };
          /**
           * Presence bits, in field order: 0x001 paramName, 0x002 dataType, 0x004 isOptional,
           * 0x008 validationRegex, 0x010 label, 0x020 placeholder, 0x040 fieldInfo, 0x080
           * helpText, 0x100 helpUrl, 0x200 showContact, 0x400 cropLength.
           */
          private int bitField0_;
          private int cropLength_;
          private boolean showContact_;
          /**
           * Holds either a String or a ByteString, as in the builder.
           */
          private Object helpUrl_;
          private Object helpText_;
          private Object fieldInfo_;
          private Object placeholder_;
          private Object label_;
          private Object validationRegex_;
          private boolean isOptional_;
          private DataType dataType_;
          private Object paramName_;

          public static final class Builder extends
              GeneratedMessage.Builder<Builder>
          implements FieldDetailOrBuilder {
            /**
             * Uses the same bit layout as FieldDetail.bitField0_; buildPartial relies on the
             * positions matching.
             */
            private int bitField0_;
            private int cropLength_;
            private boolean isOptional_;
            private boolean showContact_;
            // String fields hold either a String or a ByteString and are converted lazily.
            private Object paramName_ = "";
            /**
             * An unset dataType reads as ALPHANUMERIC; hasDataType is the only way to tell that
             * default apart from an explicit value.
             */
            private DataType dataType_ = DataType.ALPHANUMERIC;
            private Object validationRegex_ = "";
            private Object label_ = "";
            private Object placeholder_ = "";
            private Object fieldInfo_ = "";
            private Object helpText_ = "";
            private Object helpUrl_ = "";

            private static Builder create() {
              return new Builder();
            }

            /**
             * Returns the same descriptor as getDescriptorForType; both return null until that
             * static field has been assigned.
             */
            public static final Descriptors.Descriptor
                getDescriptor() {
              return ProtoBillerList.internal_static_upay_Response_BillerCategory_BillerData_FieldDetail_descriptor;
            }

            private void maybeForceBuilderInitialization() {
              // FieldDetail has no message-typed fields, so no field builders are created here.
              if (GeneratedMessage.alwaysUseFieldBuilders) {
              }
            }

            @Override
            public Descriptors.Descriptor
                getDescriptorForType() {
              return ProtoBillerList.internal_static_upay_Response_BillerCategory_BillerData_FieldDetail_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
                internalGetFieldAccessorTable() {
              // Field accessors for reflection are built on first use and then reused by later
              // calls.
              return ProtoBillerList.internal_static_upay_Response_BillerCategory_BillerData_FieldDetail_fieldAccessorTable.ensureFieldAccessorsInitialized(
                  FieldDetail.class, FieldDetail.Builder.class);
            }

            private Builder() {
              maybeForceBuilderInitialization();
            }
            /**
             * A builder created with a parent reports its changes to that parent through
             * onChanged.
             */
            private Builder(GeneratedMessage.BuilderParent parent) {
              super(parent);
              maybeForceBuilderInitialization();
            }

            /**
             * Resets every value to its default and clears every presence bit, so bitField0_ ends
             * up 0.
             */
            @Override
            public Builder clear() {
              // The superclass clear also drops any unknown fields held by this builder.
              super.clear();
              paramName_ = "";
              bitField0_ = (bitField0_ & ~0x00000001);
              dataType_ = DataType.ALPHANUMERIC;
              bitField0_ = (bitField0_ & ~0x00000002);
              isOptional_ = false;
              bitField0_ = (bitField0_ & ~0x00000004);
              validationRegex_ = "";
              bitField0_ = (bitField0_ & ~0x00000008);
              label_ = "";
              bitField0_ = (bitField0_ & ~0x00000010);
              placeholder_ = "";
              bitField0_ = (bitField0_ & ~0x00000020);
              fieldInfo_ = "";
              bitField0_ = (bitField0_ & ~0x00000040);
              helpText_ = "";
              bitField0_ = (bitField0_ & ~0x00000080);
              helpUrl_ = "";
              bitField0_ = (bitField0_ & ~0x00000100);
              showContact_ = false;
              bitField0_ = (bitField0_ & ~0x00000200);
              cropLength_ = 0;
              bitField0_ = (bitField0_ & ~0x00000400);
              return this;
            }

            /**
             * FieldDetail has no required fields, so this always returns true and build never
             * fails for missing fields.
             */
            @Override
            public final boolean isInitialized() {
              return true;
            }

            /**
             * A FieldDetail takes the typed merge below; any other message type goes through the
             * generic descriptor-based merge in the superclass.
             */
            @Override
            public Builder mergeFrom(Message other) {
              if (other instanceof FieldDetail) {
                return mergeFrom((FieldDetail)other);
              } else {
                super.mergeFrom(other);
                return this;
              }
            }

            /**
             * Only fields that are present in other overwrite this builder; fields unset in other
             * leave the current values and bits alone.
             */
            public Builder mergeFrom(FieldDetail other) {
              // Merging the shared default instance would change nothing, so it returns before
              // touching any field.
              if (other == FieldDetail.getDefaultInstance()) return this;
              if (other.hasParamName()) {
                bitField0_ |= 0x00000001;
                // Copies the raw String or ByteString object so that merging never forces a UTF-8
                // conversion; the bit is set by hand because no setter is called.
                paramName_ = other.paramName_;
                onChanged();
              }
              if (other.hasDataType()) {
                // Scalar and enum fields go through their setters, which set the bit and call
                // onChanged in one step.
                setDataType(other.getDataType());
              }
              if (other.hasIsOptional()) {
                setIsOptional(other.getIsOptional());
              }
              if (other.hasValidationRegex()) {
                bitField0_ |= 0x00000008;
                validationRegex_ = other.validationRegex_;
                onChanged();
              }
              if (other.hasLabel()) {
                bitField0_ |= 0x00000010;
                label_ = other.label_;
                onChanged();
              }
              if (other.hasPlaceholder()) {
                bitField0_ |= 0x00000020;
                placeholder_ = other.placeholder_;
                onChanged();
              }
              if (other.hasFieldInfo()) {
                bitField0_ |= 0x00000040;
                fieldInfo_ = other.fieldInfo_;
                onChanged();
              }
              if (other.hasHelpText()) {
                bitField0_ |= 0x00000080;
                helpText_ = other.helpText_;
                onChanged();
              }
              if (other.hasHelpUrl()) {
                bitField0_ |= 0x00000100;
                helpUrl_ = other.helpUrl_;
                onChanged();
              }
              if (other.hasShowContact()) {
                setShowContact(other.getShowContact());
              }
              if (other.hasCropLength()) {
                setCropLength(other.getCropLength());
              }
              // Unknown fields from other are merged as well, so data this schema does not
              // describe survives a merge.
              this.mergeUnknownFields(other.getUnknownFields());
              return this;
            }

            /**
             * Parses a full FieldDetail from the stream and then merges it in, so fields already
             * in this builder stay unless the stream sets them.
             */
            @Override
            public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
              try {
                FieldDetail unfinished = null;
                FieldDetail parsed;
                try {
                  try {
                    parsed = FieldDetail.PARSER.parsePartialFrom(input, extensionRegistry);
                  } catch (InvalidProtocolBufferException e) {
                    // A parse failure can carry the message read so far. It is kept here so the
                    // outer handler can merge it before the error propagates.
                    unfinished = (FieldDetail) e.getUnfinishedMessage();
                    throw e;
                  }
                } catch (Throwable e) {
                  // Keep whatever was read before the failure.
                  if (unfinished != null) {
                    // Fields decoded before the failure land in this builder, so after an
                    // exception the builder can hold a mix of old and new values.
                    mergeFrom(unfinished);
                  }
                  throw e;
                }
                if (parsed != null) {
                  mergeFrom(parsed);
                }
                return this;
              } catch (Throwable undeclared) {
                // Lets the checked InvalidProtocolBufferException escape a method whose signature
                // declares none, without wrapping it.
                throw sneakyThrow(undeclared);
              }
            }

            // Rethrows any throwable, checked or not, without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
              // The cast is unchecked and erased, so any throwable passes through unchanged. The
              // method never returns normally; its RuntimeException return type only allows
              // callers to write throw sneakyThrow(e).
              throw (T) thrown;
            }

            @Override
            public boolean hasParamName() {
              return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * The first call after a ByteString was stored decodes it as UTF-8 and caches the
             * String in its place. Bytes that are not valid UTF-8 decode with replacement
             * characters, so getParamNameBytes afterwards may not return the original bytes.
             */
            @Override
            public String getParamName() {
              Object ref = paramName_;
              if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                paramName_ = s;
                return s;
              }
              return (String) ref;
            }
            /**
             * The opposite conversion: the String is encoded once and the ByteString is cached in
             * its place. Alternating calls switch the stored form each time.
             */
            @Override
            public ByteString getParamNameBytes() {
              Object ref = paramName_;
              if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                paramName_ = b;
                return b;
              }
              return (ByteString) ref;
            }
            /**
             * Rejects null with NullPointerException. An empty string is accepted and still marks
             * the field present.
             */
            public Builder setParamName(String value) {
              if (value == null) {
                throw new NullPointerException();
              }
              bitField0_ |= 0x00000001;
              paramName_ = value;
              onChanged();
              return this;
            }
            public Builder setParamNameBytes(ByteString value) {
              if (value == null) {
                throw new NullPointerException();
              }
              bitField0_ |= 0x00000001;
              paramName_ = value;
              onChanged();
              return this;
            }
            /**
             * Clears the bit and restores the default instance's value, so the getter reads the
             * same as in a fresh builder.
             */
            public Builder clearParamName() {
              bitField0_ = (bitField0_ & ~0x00000001);
              paramName_ = FieldDetail.getDefaultInstance().getParamName();
              onChanged();
              return this;
            }

            @Override
            public boolean hasDataType() {
              return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            @Override
            public DataType getDataType() {
              return dataType_;
            }
            /**
             * Rejects null; an enum field cannot be stored without a value.
             */
            public Builder setDataType(DataType value) {
              if (value == null) {
                throw new NullPointerException();
              }
              bitField0_ |= 0x00000002;
              dataType_ = value;
              onChanged();
              return this;
            }
            /**
             * Restores ALPHANUMERIC, the same default the field starts with and that clear() uses.
             */
            public Builder clearDataType() {
              bitField0_ = (bitField0_ & ~0x00000002);
              dataType_ = DataType.ALPHANUMERIC;
              onChanged();
              return this;
            }

            @Override
            public boolean hasIsOptional() {
              return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            @Override
            public boolean getIsOptional() {
              return isOptional_;
            }
            /**
             * Sets presence as well as the value, so setIsOptional(false) is not the same as
             * clearIsOptional.
             */
            public Builder setIsOptional(boolean value) {
              bitField0_ |= 0x00000004;
              isOptional_ = value;
              onChanged();
              return this;
            }
            public Builder clearIsOptional() {
              bitField0_ = (bitField0_ & ~0x00000004);
              isOptional_ = false;
              onChanged();
              return this;
            }

            @Override
            public boolean hasValidationRegex() {
              return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * Caches the decoded String the same way getParamName does; this also applies to
             * label, placeholder, fieldInfo, helpText and helpUrl.
             */
            @Override
            public String getValidationRegex() {
              Object ref = validationRegex_;
              if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                validationRegex_ = s;
                return s;
              }
              return (String) ref;
            }
            @Override
            public ByteString getValidationRegexBytes() {
              Object ref = validationRegex_;
              if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                validationRegex_ = b;
                return b;
              }
              return (ByteString) ref;
            }
            public Builder setValidationRegex(String value) {
              if (value == null) {
                throw new NullPointerException();
              }
              bitField0_ |= 0x00000008;
              validationRegex_ = value;
              onChanged();
              return this;
            }
            public Builder setValidationRegexBytes(ByteString value) {
              if (value == null) {
                throw new NullPointerException();
              }
              bitField0_ |= 0x00000008;
              validationRegex_ = value;
              onChanged();
              return this;
            }
            public Builder clearValidationRegex() {
              bitField0_ = (bitField0_ & ~0x00000008);
              validationRegex_ = FieldDetail.getDefaultInstance().getValidationRegex();
              onChanged();
              return this;
            }

            @Override
            public boolean hasLabel() {
              return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            @Override
            public String getLabel() {
              Object ref = label_;
              if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                label_ = s;
                return s;
              }
              return (String) ref;
            }
            @Override
            public ByteString getLabelBytes() {
              Object ref = label_;
              if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                label_ = b;
                return b;
              }
              return (ByteString) ref;
            }
            public Builder setLabel(String value) {
              if (value == null) {
                throw new NullPointerException();
              }
              bitField0_ |= 0x00000010;
              label_ = value;
              onChanged();
              return this;
            }
            public Builder setLabelBytes(ByteString value) {
              if (value == null) {
                throw new NullPointerException();
              }
              bitField0_ |= 0x00000010;
              label_ = value;
              onChanged();
              return this;
            }
            public Builder clearLabel() {
              bitField0_ = (bitField0_ & ~0x00000010);
              label_ = FieldDetail.getDefaultInstance().getLabel();
              onChanged();
              return this;
            }

            @Override
            public boolean hasPlaceholder() {
              return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            @Override
            public String getPlaceholder() {
              Object ref = placeholder_;
              if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                placeholder_ = s;
                return s;
              }
              return (String) ref;
            }
            @Override
            public ByteString getPlaceholderBytes() {
              Object ref = placeholder_;
              if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                placeholder_ = b;
                return b;
              }
              return (ByteString) ref;
            }
            public Builder setPlaceholder(String value) {
              if (value == null) {
                throw new NullPointerException();
              }
              bitField0_ |= 0x00000020;
              placeholder_ = value;
              onChanged();
              return this;
            }
            public Builder setPlaceholderBytes(ByteString value) {
              if (value == null) {
                throw new NullPointerException();
              }
              bitField0_ |= 0x00000020;
              placeholder_ = value;
              onChanged();
              return this;
            }
            public Builder clearPlaceholder() {
              bitField0_ = (bitField0_ & ~0x00000020);
              placeholder_ = FieldDetail.getDefaultInstance().getPlaceholder();
              onChanged();
              return this;
            }

            @Override
            public boolean hasFieldInfo() {
              return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            @Override
            public String getFieldInfo() {
              Object ref = fieldInfo_;
              if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                fieldInfo_ = s;
                return s;
              }
              return (String) ref;
            }
            @Override
            public ByteString getFieldInfoBytes() {
              Object ref = fieldInfo_;
              if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                fieldInfo_ = b;
                return b;
              }
              return (ByteString) ref;
            }
            public Builder setFieldInfo(String value) {
              if (value == null) {
                throw new NullPointerException();
              }
              bitField0_ |= 0x00000040;
              fieldInfo_ = value;
              onChanged();
              return this;
            }
            public Builder setFieldInfoBytes(ByteString value) {
              if (value == null) {
                throw new NullPointerException();
              }
              bitField0_ |= 0x00000040;
              fieldInfo_ = value;
              onChanged();
              return this;
            }
            public Builder clearFieldInfo() {
              bitField0_ = (bitField0_ & ~0x00000040);
              fieldInfo_ = FieldDetail.getDefaultInstance().getFieldInfo();
              onChanged();
              return this;
            }

            @Override
            public boolean hasHelpText() {
              return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            @Override
            public String getHelpText() {
              Object ref = helpText_;
              if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                helpText_ = s;
                return s;
              }
              return (String) ref;
            }
            @Override
            public ByteString getHelpTextBytes() {
              Object ref = helpText_;
              if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                helpText_ = b;
                return b;
              }
              return (ByteString) ref;
            }
            public Builder setHelpText(String value) {
              if (value == null) {
                throw new NullPointerException();
              }
              bitField0_ |= 0x00000080;
              helpText_ = value;
              onChanged();
              return this;
            }
            public Builder setHelpTextBytes(ByteString value) {
              if (value == null) {
                throw new NullPointerException();
              }
              bitField0_ |= 0x00000080;
              helpText_ = value;
              onChanged();
              return this;
            }
            public Builder clearHelpText() {
              bitField0_ = (bitField0_ & ~0x00000080);
              helpText_ = FieldDetail.getDefaultInstance().getHelpText();
              onChanged();
              return this;
            }

            @Override
            public boolean hasHelpUrl() {
              return ((bitField0_ & 0x00000100) == 0x00000100);
            }
            @Override
            public String getHelpUrl() {
              Object ref = helpUrl_;
              if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                helpUrl_ = s;
                return s;
              }
              return (String) ref;
            }
            @Override
            public ByteString getHelpUrlBytes() {
              Object ref = helpUrl_;
              if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                helpUrl_ = b;
                return b;
              }
              return (ByteString) ref;
            }
            public Builder setHelpUrl(String value) {
              if (value == null) {
                throw new NullPointerException();
              }
              bitField0_ |= 0x00000100;
              helpUrl_ = value;
              onChanged();
              return this;
            }
            public Builder setHelpUrlBytes(ByteString value) {
              if (value == null) {
                throw new NullPointerException();
              }
              bitField0_ |= 0x00000100;
              helpUrl_ = value;
              onChanged();
              return this;
            }
            public Builder clearHelpUrl() {
              bitField0_ = (bitField0_ & ~0x00000100);
              helpUrl_ = FieldDetail.getDefaultInstance().getHelpUrl();
              onChanged();
              return this;
            }

            @Override
            public boolean hasShowContact() {
              return ((bitField0_ & 0x00000200) == 0x00000200);
            }
            @Override
            public boolean getShowContact() {
              return showContact_;
            }
            public Builder setShowContact(boolean value) {
              bitField0_ |= 0x00000200;
              showContact_ = value;
              onChanged();
              return this;
            }
            public Builder clearShowContact() {
              bitField0_ = (bitField0_ & ~0x00000200);
              showContact_ = false;
              onChanged();
              return this;
            }

            @Override
            public boolean hasCropLength() {
              return ((bitField0_ & 0x00000400) == 0x00000400);
            }
            @Override
            public int getCropLength() {
              return cropLength_;
            }
            /**
             * Sets the bit even for 0. For example, setCropLength(0) makes hasCropLength true
             * while getCropLength still returns 0, the same value as an unset field.
             */
            public Builder setCropLength(int value) {
              bitField0_ |= 0x00000400;
              cropLength_ = value;
              onChanged();
              return this;
            }
            public Builder clearCropLength() {
              bitField0_ = (bitField0_ & ~0x00000400);
              cropLength_ = 0;
              onChanged();
              return this;
            }

            /**
             * The initialization check cannot fail while isInitialized always returns true, so
             * this behaves like buildPartial.
             */
            @Override
            public FieldDetail build() {
              FieldDetail result = buildPartial();
              if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
              }
              return result;
            }

            /**
             * Copies every value whether or not its presence bit is set, and only carries presence
             * over through the bits. The builder and the message use the same bit positions, so
             * the mask is copied one for one. For example, with only paramName and label set, the
             * builder holds 0x001 | 0x010 = 0x011 and the result gets 0x011. String fields hand
             * over whichever String or ByteString object the builder holds at that moment.
             */
            @Override
            public FieldDetail buildPartial() {
              FieldDetail result = new FieldDetail(this);
              int from_bitField0_ = bitField0_;
              int to_bitField0_ = 0;
              if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
              }
              // Assigned even when unset, so the result carries the builder's current default or
              // leftover value; hasParamName on the result still reads only the bit.
              result.paramName_ = paramName_;
              if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
              }
              result.dataType_ = dataType_;
              if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
              }
              result.isOptional_ = isOptional_;
              if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
              }
              result.validationRegex_ = validationRegex_;
              if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000010;
              }
              result.label_ = label_;
              if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x00000020;
              }
              result.placeholder_ = placeholder_;
              if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                to_bitField0_ |= 0x00000040;
              }
              result.fieldInfo_ = fieldInfo_;
              if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                to_bitField0_ |= 0x00000080;
              }
              result.helpText_ = helpText_;
              if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                to_bitField0_ |= 0x00000100;
              }
              result.helpUrl_ = helpUrl_;
              if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                to_bitField0_ |= 0x00000200;
              }
              result.showContact_ = showContact_;
              if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                to_bitField0_ |= 0x00000400;
              }
              result.cropLength_ = cropLength_;
              result.bitField0_ = to_bitField0_;
              // Runs after the result is filled in, so the builder's listeners are told only once
              // a complete message exists.
              onBuilt();
              return result;
            }

            /**
             * Takes a snapshot through buildPartial, so the clone has no parent. That call also
             * runs onBuilt on this builder.
             */
            @Override
            public Builder clone() {
              return create().mergeFrom(buildPartial());
            }

            @Override
            public FieldDetail getDefaultInstanceForType() {
              return FieldDetail.getDefaultInstance();
            }
          }
        }
      }
    }
  }
}

package com.dordalin.upay.protocol;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This holds the generated message types along with the descriptor and accessor table that the
 * BillerData builder reads at run time.
 */
public final class ProtoBillerList {
  private static Descriptors.Descriptor
      internal_static_upay_Response_BillerCategory_BillerData_descriptor;
  private static GeneratedMessage.FieldAccessorTable
      internal_static_upay_Response_BillerCategory_BillerData_fieldAccessorTable;

  public interface ResponseOrBuilder
      extends MessageOrBuilder {

    boolean hasBillerListSyncTime();
    long getBillerListSyncTime();
    boolean hasResCode();
    Response.STATUS getResCode();

    List<String> getFilterPropertiesList();
    int getFilterPropertiesCount();
    String getFilterProperties(int index);
    ByteString
        getFilterPropertiesBytes(int index);

    List<Response.BillerCategory> 
        getBillerCategoryList();

    Response.BillerCategory getBillerCategory(int index);

    int getBillerCategoryCount();

    List<? extends Response.BillerCategoryOrBuilder> 
        getBillerCategoryOrBuilderList();

    Response.BillerCategoryOrBuilder getBillerCategoryOrBuilder(
        int index);
  }

  public static final class Response extends
      GeneratedMessage
      implements ResponseOrBuilder {

    /**
     * This parses through the reading constructor without checking that required fields are
     * present.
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
    private int bitField0_;
    private final UnknownFieldSet unknownFields;

    public static final class BillerCategory
        extends GeneratedMessage
        implements BillerCategoryOrBuilder {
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
      private final UnknownFieldSet unknownFields;

      public static final class BillerData
          extends GeneratedMessage
          implements BillerDataOrBuilder {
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
        private boolean showGenerateBillCheckbox_;
        private boolean canRaiseDispute_;
        private List<FieldDetail> fieldDetails_;
        private Object errorInfo_;
        private LazyStringList searchKeyword_;
        private Object disclaimer_;
        private boolean shouldFetch_;
        private Object billerLogoUrl_;
        private Object billerName_;
        private boolean isBbpsBiller_;
        private int billerId_;
        private final UnknownFieldSet unknownFields;

        /**
         * This reads tag and value pairs until the input ends. A scalar field seen more than once
         * keeps its last value, while repeated fields append.
         */
        private BillerData(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          initFields();
          UnknownFieldSet.Builder unknownFields =
              UnknownFieldSet.newBuilder();
          int mutable_bitField0_ = 0;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              // Each tag is the field number shifted left three bits plus the wire type. For
              // example, 8 is field 1 as a varint, 26 is field 3 length-delimited, and 88 is field
              // 11 as a varint. A tag of 0 means the input has ended.
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  bitField0_ |= 0x00000001;
                  billerId_ = input.readInt32();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  isBbpsBiller_ = input.readBool();
                  break;
                }
                case 26: {
                  bitField0_ |= 0x00000004;
                  billerName_ = input.readBytes();
                  break;
                }
                case 34: {
                  bitField0_ |= 0x00000008;
                  billerLogoUrl_ = input.readBytes();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  shouldFetch_ = input.readBool();
                  break;
                }
                case 50: {
                  bitField0_ |= 0x00000020;
                  disclaimer_ = input.readBytes();
                  break;
                }
                case 58: {
                  // The list is allocated only on the first tag 58. Its allocation is tracked in
                  // mutable_bitField0_, separate from bitField0_, and each later tag 58 appends,
                  // so keywords accumulate in arrival order.
                  if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                    searchKeyword_ = new LazyStringArrayList();
                    mutable_bitField0_ |= 0x00000040;
                  }
                  searchKeyword_.add(input.readBytes());
                  break;
                }
                case 66: {
                  // The message's has-bits leave out the two repeated fields. So errorInfo takes
                  // 0x40 here, while the builder uses 0x80 for it and 0x40 for keyword list
                  // ownership.
                  bitField0_ |= 0x00000040;
                  errorInfo_ = input.readBytes();
                  break;
                }
                case 74: {
                  if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                    fieldDetails_ = new ArrayList<FieldDetail>();
                    mutable_bitField0_ |= 0x00000100;
                  }
                  fieldDetails_.add(input.readMessage(FieldDetail.PARSER, extensionRegistry));
                  break;
                }
                case 80: {
                  bitField0_ |= 0x00000080;
                  canRaiseDispute_ = input.readBool();
                  break;
                }
                case 88: {
                  bitField0_ |= 0x00000100;
                  showGenerateBillCheckbox_ = input.readBool();
                  break;
                }
                // Unrecognized tags are kept in unknownFields. A false return, as for an end-group
                // tag, stops the loop.
                default: {
                  if (!parseUnknownField(input, unknownFields,
                                         extensionRegistry, tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Attaching the partly built message lets callers inspect the fields read before the
            // failure.
            throw e.setUnfinishedMessage(this);
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this);
          } finally {
            // Repeated fields read from the stream are frozen once parsing ends.
            if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
              searchKeyword_ = new UnmodifiableLazyStringList(searchKeyword_);
            }
            if (((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
              fieldDetails_ = Collections.unmodifiableList(fieldDetails_);
            }
            // This runs even when parsing failed, so the unfinished message attached to the
            // exception still carries frozen lists and the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
          }
        }

        public static final class Builder
            extends GeneratedMessage.Builder<BillerData.Builder>
            implements BillerDataOrBuilder {
          private int billerId_;
          private int bitField0_;
          private boolean canRaiseDispute_;
          private RepeatedFieldBuilder<FieldDetail, FieldDetail.Builder, FieldDetailOrBuilder> fieldDetailsBuilder_;
          private boolean isBbpsBiller_;
          private boolean shouldFetch_;
          private boolean showGenerateBillCheckbox_;
          private Object billerName_ = "";
          private Object billerLogoUrl_ = "";
          private Object disclaimer_ = "";
          private LazyStringList searchKeyword_ = LazyStringArrayList.EMPTY;
          private Object errorInfo_ = "";
          private List<FieldDetail> fieldDetails_ = Collections.emptyList();

          private static BillerData.Builder create() {
            return new BillerData.Builder();
          }

          /**
           * Bit 0x100 marks fieldDetails_ as this builder's own ArrayList. Until it is set, the
           * list may be a shared empty or unmodifiable list, so it is copied before the first
           * write.
           */
          private void ensureFieldDetailsIsMutable() {
            if ((bitField0_ & 0x100) != 256) {
              fieldDetails_ = new ArrayList<>(fieldDetails_);
              bitField0_ |= 0x100;
            }
          }

          /**
           * The same rule applies to keywords with bit 0x40. LazyStringArrayList.EMPTY is shared,
           * so it must be copied before any add.
           */
          private void ensureSearchKeywordIsMutable() {
            if ((bitField0_ & 0x40) != 64) {
              searchKeyword_ = new LazyStringArrayList(searchKeyword_);
              bitField0_ |= 0x40;
            }
          }

          public static final Descriptors.Descriptor getDescriptor() {
            return ProtoBillerList.internal_static_upay_Response_BillerCategory_BillerData_descriptor;
          }

          /**
           * Once created, the RepeatedFieldBuilder owns the list and fieldDetails_ becomes null.
           * Every accessor checks fieldDetailsBuilder_ first, so nothing may read fieldDetails_
           * after this point. The second argument tells it whether the current list is already
           * this builder's own copy.
           */
          private RepeatedFieldBuilder<FieldDetail, FieldDetail.Builder, FieldDetailOrBuilder> getFieldDetailsFieldBuilder() {
            if (fieldDetailsBuilder_ == null) {
              fieldDetailsBuilder_ = new RepeatedFieldBuilder<>(fieldDetails_,
                  (bitField0_ & 0x100) == 256, getParentForChildren(), isClean());
              fieldDetails_ = null;
            }
            return fieldDetailsBuilder_;
          }

          /**
           * When alwaysUseFieldBuilders is set, the field builder is created eagerly, so all
           * fieldDetails access goes through it from the start.
           */
          private void maybeForceBuilderInitialization() {
            if (GeneratedMessage.alwaysUseFieldBuilders) {
              getFieldDetailsFieldBuilder();
            }
          }

          public BillerData.Builder addAllFieldDetails(Iterable<? extends FieldDetail> values) {
            RepeatedFieldBuilder<FieldDetail, FieldDetail.Builder, FieldDetailOrBuilder> fieldDetailsBuilder_ = this.fieldDetailsBuilder_;
            if (fieldDetailsBuilder_ == null) {
              ensureFieldDetailsIsMutable();
              AbstractMessageLite.Builder.addAll(values, fieldDetails_);
              onChanged();
            } else {
              fieldDetailsBuilder_.addAllMessages(values);
            }
            return this;
          }

          public BillerData.Builder addAllSearchKeyword(Iterable<String> values) {
            ensureSearchKeywordIsMutable();
            AbstractMessageLite.Builder.addAll(values, searchKeyword_);
            onChanged();
            return this;
          }

          /**
           * Null is rejected here only on the plain-list path; with a field builder, the message
           * goes straight to addMessage.
           */
          public BillerData.Builder addFieldDetails(FieldDetail detail) {
            RepeatedFieldBuilder<FieldDetail, FieldDetail.Builder, FieldDetailOrBuilder> fieldDetailsBuilder_ = this.fieldDetailsBuilder_;
            if (fieldDetailsBuilder_ == null) {
              if (detail == null) {
                throw new NullPointerException();
              }
              ensureFieldDetailsIsMutable();
              fieldDetails_.add(detail);
              onChanged();
            } else {
              fieldDetailsBuilder_.addMessage(detail);
            }
            return this;
          }

          public FieldDetail.Builder addFieldDetailsBuilder() {
            return getFieldDetailsFieldBuilder()
                .addBuilder(FieldDetail.getDefaultInstance());
          }

          public BillerData.Builder addSearchKeyword(String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureSearchKeywordIsMutable();
            searchKeyword_.add(value);
            onChanged();
            return this;
          }

          public BillerData.Builder addSearchKeywordBytes(ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureSearchKeywordIsMutable();
            searchKeyword_.add(value);
            onChanged();
            return this;
          }

          public BillerData.Builder clearBillerId() {
            bitField0_ &= ~1;
            billerId_ = 0;
            onChanged();
            return this;
          }

          /**
           * This resets to the default instance's value rather than a literal, so a cleared field
           * reads the same as one never set.
           */
          public BillerData.Builder clearBillerLogoUrl() {
            bitField0_ &= ~8;
            billerLogoUrl_ = BillerData.getDefaultInstance().getBillerLogoUrl();
            onChanged();
            return this;
          }

          public BillerData.Builder clearBillerName() {
            bitField0_ &= ~4;
            billerName_ = BillerData.getDefaultInstance().getBillerName();
            onChanged();
            return this;
          }

          /**
           * Builder bit 0x200 differs from message bit 0x80 for this field because the builder
           * also reserves 0x40 and 0x100 for list ownership.
           */
          public BillerData.Builder clearCanRaiseDispute() {
            bitField0_ &= ~0x200;
            canRaiseDispute_ = false;
            onChanged();
            return this;
          }

          public BillerData.Builder clearDisclaimer() {
            bitField0_ &= ~0x20;
            disclaimer_ = BillerData.getDefaultInstance().getDisclaimer();
            onChanged();
            return this;
          }

          public BillerData.Builder clearErrorInfo() {
            bitField0_ &= ~0x80;
            errorInfo_ = BillerData.getDefaultInstance().getErrorInfo();
            onChanged();
            return this;
          }

          /**
           * With a field builder present, the clear goes through it, and fieldDetails_ stays null.
           */
          public BillerData.Builder clearFieldDetails() {
            RepeatedFieldBuilder<FieldDetail, FieldDetail.Builder, FieldDetailOrBuilder> fieldDetailsBuilder_ = this.fieldDetailsBuilder_;
            if (fieldDetailsBuilder_ == null) {
              fieldDetails_ = Collections.emptyList();
              bitField0_ &= ~0x100;
              onChanged();
            } else {
              fieldDetailsBuilder_.clear();
            }
            return this;
          }

          public BillerData.Builder clearIsBbpsBiller() {
            bitField0_ &= ~2;
            isBbpsBiller_ = false;
            onChanged();
            return this;
          }

          /**
           * Pointing back to the shared EMPTY and clearing 0x40 forces a fresh copy on the next
           * add.
           */
          public BillerData.Builder clearSearchKeyword() {
            searchKeyword_ = LazyStringArrayList.EMPTY;
            bitField0_ &= ~0x40;
            onChanged();
            return this;
          }

          public BillerData.Builder clearShouldFetch() {
            bitField0_ &= ~0x10;
            shouldFetch_ = false;
            onChanged();
            return this;
          }

          public BillerData.Builder clearShowGenerateBillCheckbox() {
            bitField0_ &= ~0x400;
            showGenerateBillCheckbox_ = false;
            onChanged();
            return this;
          }

          @Override
          public int getBillerId() {
            return billerId_;
          }

          /**
           * String fields hold either a String or the ByteString read from the wire. Each getter
           * converts once and caches the converted form, so alternating String and bytes calls
           * swap the stored representation.
           */
          @Override
          public String getBillerLogoUrl() {
            Object billerLogoUrl_ = this.billerLogoUrl_;
            if (!(billerLogoUrl_ instanceof String)) {
              String s = ((ByteString) billerLogoUrl_).toStringUtf8();
              this.billerLogoUrl_ = s;
              return s;
            }
            return (String) billerLogoUrl_;
          }

          /**
           * This is the inverse of getBillerLogoUrl: it encodes the String as UTF-8 and caches the
           * bytes in place of the String.
           */
          @Override
          public ByteString getBillerLogoUrlBytes() {
            Object billerLogoUrl_ = this.billerLogoUrl_;
            if (billerLogoUrl_ instanceof String) {
              ByteString bytes = ByteString.copyFromUtf8((String) billerLogoUrl_);
              this.billerLogoUrl_ = bytes;
              return bytes;
            }
            return (ByteString) billerLogoUrl_;
          }

          @Override
          public String getBillerName() {
            Object billerName_ = this.billerName_;
            if (!(billerName_ instanceof String)) {
              String s = ((ByteString) billerName_).toStringUtf8();
              this.billerName_ = s;
              return s;
            }
            return (String) billerName_;
          }

          @Override
          public ByteString getBillerNameBytes() {
            Object billerName_ = this.billerName_;
            if (billerName_ instanceof String) {
              ByteString bytes = ByteString.copyFromUtf8((String) billerName_);
              this.billerName_ = bytes;
              return bytes;
            }
            return (ByteString) billerName_;
          }

          @Override
          public boolean getCanRaiseDispute() {
            return canRaiseDispute_;
          }

          @Override
          public Descriptors.Descriptor getDescriptorForType() {
            return ProtoBillerList.internal_static_upay_Response_BillerCategory_BillerData_descriptor;
          }

          @Override
          public String getDisclaimer() {
            Object disclaimer_ = this.disclaimer_;
            if (!(disclaimer_ instanceof String)) {
              String s = ((ByteString) disclaimer_).toStringUtf8();
              this.disclaimer_ = s;
              return s;
            }
            return (String) disclaimer_;
          }

          @Override
          public ByteString getDisclaimerBytes() {
            Object disclaimer_ = this.disclaimer_;
            if (disclaimer_ instanceof String) {
              ByteString bytes = ByteString.copyFromUtf8((String) disclaimer_);
              this.disclaimer_ = bytes;
              return bytes;
            }
            return (ByteString) disclaimer_;
          }

          @Override
          public String getErrorInfo() {
            Object errorInfo_ = this.errorInfo_;
            if (!(errorInfo_ instanceof String)) {
              String s = ((ByteString) errorInfo_).toStringUtf8();
              this.errorInfo_ = s;
              return s;
            }
            return (String) errorInfo_;
          }

          @Override
          public ByteString getErrorInfoBytes() {
            Object errorInfo_ = this.errorInfo_;
            if (errorInfo_ instanceof String) {
              ByteString bytes = ByteString.copyFromUtf8((String) errorInfo_);
              this.errorInfo_ = bytes;
              return bytes;
            }
            return (ByteString) errorInfo_;
          }

          @Override
          public FieldDetail getFieldDetails(int index) {
            RepeatedFieldBuilder<FieldDetail, FieldDetail.Builder, FieldDetailOrBuilder> fieldDetailsBuilder_ = this.fieldDetailsBuilder_;
            if (fieldDetailsBuilder_ == null) {
              return fieldDetails_.get(index);
            }
            return fieldDetailsBuilder_.getMessage(index);
          }

          public FieldDetail.Builder getFieldDetailsBuilder(int index) {
            return getFieldDetailsFieldBuilder().getBuilder(index);
          }

          public List<FieldDetail.Builder> getFieldDetailsBuilderList() {
            return getFieldDetailsFieldBuilder().getBuilderList();
          }

          @Override
          public int getFieldDetailsCount() {
            RepeatedFieldBuilder<FieldDetail, FieldDetail.Builder, FieldDetailOrBuilder> fieldDetailsBuilder_ = this.fieldDetailsBuilder_;
            if (fieldDetailsBuilder_ == null) {
              return fieldDetails_.size();
            }
            return fieldDetailsBuilder_.getCount();
          }

          @Override
          public List<FieldDetail> getFieldDetailsList() {
            RepeatedFieldBuilder<FieldDetail, FieldDetail.Builder, FieldDetailOrBuilder> fieldDetailsBuilder_ = this.fieldDetailsBuilder_;
            if (fieldDetailsBuilder_ == null) {
              return Collections.unmodifiableList(fieldDetails_);
            }
            return fieldDetailsBuilder_.getMessageList();
          }

          @Override
          public FieldDetailOrBuilder getFieldDetailsOrBuilder(int index) {
            RepeatedFieldBuilder<FieldDetail, FieldDetail.Builder, FieldDetailOrBuilder> fieldDetailsBuilder_ = this.fieldDetailsBuilder_;
            if (fieldDetailsBuilder_ == null) {
              return fieldDetails_.get(index);
            }
            return fieldDetailsBuilder_.getMessageOrBuilder(index);
          }

          @Override
          public List<? extends FieldDetailOrBuilder> getFieldDetailsOrBuilderList() {
            RepeatedFieldBuilder<FieldDetail, FieldDetail.Builder, FieldDetailOrBuilder> fieldDetailsBuilder_ = this.fieldDetailsBuilder_;
            if (fieldDetailsBuilder_ != null) {
              return fieldDetailsBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(fieldDetails_);
          }

          @Override
          public boolean getIsBbpsBiller() {
            return isBbpsBiller_;
          }

          @Override
          public String getSearchKeyword(int index) {
            return searchKeyword_.get(index);
          }

          @Override
          public ByteString getSearchKeywordBytes(int index) {
            return searchKeyword_.getByteString(index);
          }

          @Override
          public int getSearchKeywordCount() {
            return searchKeyword_.size();
          }

          @Override
          public List<String> getSearchKeywordList() {
            return Collections.unmodifiableList(searchKeyword_);
          }

          @Override
          public boolean getShouldFetch() {
            return shouldFetch_;
          }

          @Override
          public boolean getShowGenerateBillCheckbox() {
            return showGenerateBillCheckbox_;
          }

          /**
           * Builder has-bits are: 1 billerId, 2 isBbpsBiller, 4 billerName, 8 billerLogoUrl, 0x10
           * shouldFetch, 0x20 disclaimer, 0x80 errorInfo, 0x200 canRaiseDispute, 0x400
           * showGenerateBillCheckbox.
           */
          @Override
          public boolean hasBillerId() {
            return (bitField0_ & 1) == 1;
          }

          @Override
          public boolean hasBillerLogoUrl() {
            return (bitField0_ & 8) == 8;
          }

          @Override
          public boolean hasBillerName() {
            return (bitField0_ & 4) == 4;
          }

          @Override
          public boolean hasCanRaiseDispute() {
            return (bitField0_ & 0x200) == 512;
          }

          @Override
          public boolean hasDisclaimer() {
            return (bitField0_ & 0x20) == 32;
          }

          @Override
          public boolean hasErrorInfo() {
            return (bitField0_ & 0x80) == 128;
          }

          @Override
          public boolean hasIsBbpsBiller() {
            return (bitField0_ & 2) == 2;
          }

          @Override
          public boolean hasShouldFetch() {
            return (bitField0_ & 0x10) == 16;
          }

          @Override
          public boolean hasShowGenerateBillCheckbox() {
            return (bitField0_ & 0x400) == 1024;
          }

          /**
           * The accessor table is initialized on first reflective use and bound to BillerData and
           * its Builder.
           */
          @Override
          protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoBillerList.internal_static_upay_Response_BillerCategory_BillerData_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    BillerData.class, BillerData.Builder.class);
          }
        }
      }
    }
  }
}

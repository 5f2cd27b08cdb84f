package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;
import java.util.Collections;
import java.util.List;

public final class ProtoBillerList {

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

        /**
         * Presence of the sync time is tracked separately, so 0 set explicitly and "never set" can
         * be told apart.
         */
        boolean hasBillerListSyncTime();

        boolean hasResCode();
    }

    public static final class Response extends
            GeneratedMessage implements ResponseOrBuilder {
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
         * Presence bits for the optional and required fields of Response. They are read by the
         * has*() methods.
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
                /**
                 * Message-side presence bits. The layout differs from the builder's bitField0_;
                 * see buildPartial.
                 */
                private int bitField0_;
                private boolean showGenerateBillCheckbox_;
                private boolean canRaiseDispute_;
                private List<FieldDetail> fieldDetails_;
                /**
                 * Like the other Object fields here, this holds a String or a ByteString.
                 */
                private Object errorInfo_;
                private LazyStringList searchKeyword_;
                private Object disclaimer_;
                private boolean shouldFetch_;
                private Object billerLogoUrl_;
                private Object billerName_;
                private boolean isBbpsBiller_;
                private int billerId_;

                public static final class Builder extends
                        GeneratedMessage.Builder<BillerData.Builder>
                        implements BillerDataOrBuilder {
                    private int billerId_;
                    /**
                     * Builder-side bits. 0x40 and 0x100 mark the two lists as privately owned, not
                     * as present.
                     */
                    private int bitField0_;
                    private boolean canRaiseDispute_;
                    private RepeatedFieldBuilder<FieldDetail, FieldDetail.Builder, FieldDetailOrBuilder> fieldDetailsBuilder_;
                    private boolean isBbpsBiller_;
                    private boolean shouldFetch_;
                    private boolean showGenerateBillCheckbox_;
                    private Object billerName_ = "";
                    private Object billerLogoUrl_ = "";
                    private Object disclaimer_ = "";
                    /**
                     * Starts on the shared empty list. It must be copied before the first write.
                     */
                    private LazyStringList searchKeyword_ = LazyStringArrayList.EMPTY;
                    private Object errorInfo_ = "";
                    private List<FieldDetail> fieldDetails_ = Collections.emptyList();

                    @Override
                    public final boolean isInitialized() {
                        if (!hasBillerId()) {
                            return false;
                        }
                        if (!hasIsBbpsBiller()) {
                            return false;
                        }
                        if (!hasBillerName()) {
                            return false;
                        }
                        if (!hasShouldFetch()) {
                            return false;
                        }
                        return true;
                    }

                    public BillerData.Builder removeFieldDetails(int index) {
                        // fieldDetails lives in one of two places. It is either the plain list
                        // fieldDetails_ or, once created, the field builder. Every list method
                        // must branch the same way, or entries would be split between the two.
                        if (fieldDetailsBuilder_ == null) {
                            ensureFieldDetailsIsMutable();
                            // The index must be within the current size, otherwise the list
                            // throws.
                            fieldDetails_.remove(index);
                            onChanged();
                        } else {
                            fieldDetailsBuilder_.remove(index);
                        }
                        return this;
                    }

                    public BillerData.Builder setBillerId(int value) {
                        bitField0_ |= 0x1;
                        billerId_ = value;
                        onChanged();
                        return this;
                    }

                    public BillerData.Builder setBillerLogoUrl(String value) {
                        // Null is rejected up front, so a stored string is never null.
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 0x8;
                        billerLogoUrl_ = value;
                        onChanged();
                        return this;
                    }

                    /**
                     * The bytes are stored as given and turned into a String only when read
                     * through the String getter.
                     */
                    public BillerData.Builder setBillerLogoUrlBytes(ByteString value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 0x8;
                        billerLogoUrl_ = value;
                        onChanged();
                        return this;
                    }

                    public BillerData.Builder setBillerName(String value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 0x4;
                        billerName_ = value;
                        onChanged();
                        return this;
                    }

                    public BillerData.Builder setBillerNameBytes(ByteString value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 0x4;
                        billerName_ = value;
                        onChanged();
                        return this;
                    }

                    public BillerData.Builder setCanRaiseDispute(boolean value) {
                        bitField0_ |= 0x200;
                        canRaiseDispute_ = value;
                        onChanged();
                        return this;
                    }

                    public BillerData.Builder setDisclaimer(String value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 0x20;
                        disclaimer_ = value;
                        onChanged();
                        return this;
                    }

                    public BillerData.Builder setDisclaimerBytes(ByteString value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 0x20;
                        disclaimer_ = value;
                        onChanged();
                        return this;
                    }

                    public BillerData.Builder setErrorInfo(String value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 0x80;
                        errorInfo_ = value;
                        onChanged();
                        return this;
                    }

                    public BillerData.Builder setErrorInfoBytes(ByteString value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 0x80;
                        errorInfo_ = value;
                        onChanged();
                        return this;
                    }

                    /**
                     * Null is checked only on the plain-list path. On the field-builder path,
                     * handling of null is left to the field builder.
                     */
                    public BillerData.Builder setFieldDetails(int index, FieldDetail value) {
                        if (fieldDetailsBuilder_ == null) {
                            if (value == null) {
                                throw new NullPointerException();
                            }
                            ensureFieldDetailsIsMutable();
                            fieldDetails_.set(index, value);
                            onChanged();
                        } else {
                            fieldDetailsBuilder_.setMessage(index, value);
                        }
                        return this;
                    }

                    public BillerData.Builder setIsBbpsBiller(boolean value) {
                        bitField0_ |= 0x2;
                        isBbpsBiller_ = value;
                        onChanged();
                        return this;
                    }

                    /**
                     * Replaces an existing keyword only. The index must already exist, and this
                     * setter does not change any presence bit.
                     */
                    public BillerData.Builder setSearchKeyword(int index, String value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureSearchKeywordIsMutable();
                        searchKeyword_.set(index, value);
                        onChanged();
                        return this;
                    }

                    public BillerData.Builder setShouldFetch(boolean value) {
                        bitField0_ |= 0x10;
                        shouldFetch_ = value;
                        onChanged();
                        return this;
                    }

                    public BillerData.Builder setShowGenerateBillCheckbox(boolean value) {
                        bitField0_ |= 0x400;
                        showGenerateBillCheckbox_ = value;
                        onChanged();
                        return this;
                    }

                    /**
                     * Builder construction; maybeForceBuilderInitialization may create field
                     * builders eagerly.
                     */
                    private Builder() {
                        maybeForceBuilderInitialization();
                    }

                    @Override
                    public BillerData build() {
                        // Throws an UninitializedMessageException when a required field is
                        // missing. Use buildPartial() to get the message anyway.
                        BillerData result = buildPartial();
                        if (!result.isInitialized()) {
                            throw AbstractMessage.Builder.newUninitializedMessageException(result);
                        }
                        return result;
                    }

                    /**
                     * Builds without checking the required fields. Presence bits in the builder
                     * and in the message use different layouts. In the builder, 0x40 and 0x100
                     * track whether the searchKeyword and fieldDetails lists are owned and
                     * editable, not whether they are set. So builder bits 0x80, 0x200 and 0x400
                     * shift down to message bits 0x40, 0x80 and 0x100. For example, builder bits
                     * 0x280 (errorInfo and canRaiseDispute) become message bits 0xC0.
                     */
                    @Override
                    public BillerData buildPartial() {
                        BillerData result = new BillerData(this);
                        int fromBitField = bitField0_;
                        int toBitField = 0;
                        if ((fromBitField & 0x1) == 0x1) {
                            toBitField |= 0x1;
                        }
                        // Values are copied even when unset. Presence comes only from toBitField,
                        // so an unset field carries the builder's default, such as 0, false or "".
                        result.billerId_ = billerId_;
                        if ((fromBitField & 0x2) == 0x2) {
                            toBitField |= 0x2;
                        }
                        result.isBbpsBiller_ = isBbpsBiller_;
                        if ((fromBitField & 0x4) == 0x4) {
                            toBitField |= 0x4;
                        }
                        result.billerName_ = billerName_;
                        if ((fromBitField & 0x8) == 0x8) {
                            toBitField |= 0x8;
                        }
                        result.billerLogoUrl_ = billerLogoUrl_;
                        if ((fromBitField & 0x10) == 0x10) {
                            toBitField |= 0x10;
                        }
                        result.shouldFetch_ = shouldFetch_;
                        if ((fromBitField & 0x20) == 0x20) {
                            toBitField |= 0x20;
                        }
                        result.disclaimer_ = disclaimer_;
                        // Wraps the owned list read-only and clears 0x40, so the builder stops
                        // treating the list as its own. A later keyword edit goes through
                        // ensureSearchKeywordIsMutable rather than writing into the list the built
                        // message now holds.
                        if ((bitField0_ & 0x40) == 0x40) {
                            searchKeyword_ = new UnmodifiableLazyStringList(searchKeyword_);
                            bitField0_ &= ~0x40;
                        }
                        result.searchKeyword_ = searchKeyword_;
                        if ((fromBitField & 0x80) == 0x80) {
                            toBitField |= 0x40;
                        }
                        result.errorInfo_ = errorInfo_;
                        if (fieldDetailsBuilder_ == null) {
                            // Same hand-off as searchKeyword. The list is frozen and shared with
                            // the result, and 0x100 is cleared so later edits do not reach the
                            // built message.
                            if ((bitField0_ & 0x100) == 0x100) {
                                fieldDetails_ = Collections.unmodifiableList(fieldDetails_);
                                bitField0_ &= ~0x100;
                            }
                            result.fieldDetails_ = fieldDetails_;
                        } else {
                            // Once a field builder exists, it alone holds the entries, and
                            // fieldDetails_ is no longer read here.
                            result.fieldDetails_ = fieldDetailsBuilder_.build();
                        }
                        if ((fromBitField & 0x200) == 0x200) {
                            toBitField |= 0x80;
                        }
                        result.canRaiseDispute_ = canRaiseDispute_;
                        if ((fromBitField & 0x400) == 0x400) {
                            toBitField |= 0x100;
                        }
                        result.showGenerateBillCheckbox_ = showGenerateBillCheckbox_;
                        // Message layout: 0x1 billerId, 0x2 isBbpsBiller, 0x4 billerName, 0x8
                        // billerLogoUrl, 0x10 shouldFetch, 0x20 disclaimer, 0x40 errorInfo, 0x80
                        // canRaiseDispute, 0x100 showGenerateBillCheckbox.
                        result.bitField0_ = toBitField;
                        onBuilt();
                        return result;
                    }

                    @Override
                    public BillerData getDefaultInstanceForType() {
                        return BillerData.getDefaultInstance();
                    }

                    /**
                     * Calling this forces a switch to field-builder mode. From then on, all
                     * fieldDetails edits go through the field builder.
                     */
                    public FieldDetail.Builder addFieldDetailsBuilder(int index) {
                        return getFieldDetailsFieldBuilder()
                                .addBuilder(index, FieldDetail.getDefaultInstance());
                    }

                    @Override
                    public BillerData.Builder clear() {
                        super.clear();
                        billerId_ = 0;
                        bitField0_ &= ~0x1;
                        isBbpsBiller_ = false;
                        bitField0_ &= ~0x2;
                        billerName_ = "";
                        bitField0_ &= ~0x4;
                        billerLogoUrl_ = "";
                        bitField0_ &= ~0x8;
                        shouldFetch_ = false;
                        bitField0_ &= ~0x10;
                        disclaimer_ = "";
                        bitField0_ &= ~0x20;
                        // Goes back to the shared empty list with 0x40 cleared, so the next add
                        // must first make a private copy.
                        searchKeyword_ = LazyStringArrayList.EMPTY;
                        bitField0_ &= ~0x40;
                        errorInfo_ = "";
                        bitField0_ &= ~0x80;
                        if (fieldDetailsBuilder_ == null) {
                            fieldDetails_ = Collections.emptyList();
                            bitField0_ &= ~0x100;
                        } else {
                            fieldDetailsBuilder_.clear();
                        }
                        canRaiseDispute_ = false;
                        bitField0_ &= ~0x200;
                        showGenerateBillCheckbox_ = false;
                        bitField0_ &= ~0x400;
                        return this;
                    }

                    public BillerData.Builder addFieldDetails(int index, FieldDetail value) {
                        if (fieldDetailsBuilder_ == null) {
                            if (value == null) {
                                throw new NullPointerException();
                            }
                            ensureFieldDetailsIsMutable();
                            fieldDetails_.add(index, value);
                            onChanged();
                        } else {
                            fieldDetailsBuilder_.addMessage(index, value);
                        }
                        return this;
                    }

                    @Override
                    public BillerData.Builder clone() {
                        // Goes through buildPartial(), so cloning a builder that still lacks
                        // required fields does not throw.
                        return create().mergeFrom(buildPartial());
                    }

                    @Override
                    public BillerData.Builder mergeFrom(Message other) {
                        if (other instanceof BillerData) {
                            return mergeFrom((BillerData) other);
                        }
                        super.mergeFrom(other);
                        return this;
                    }

                    public BillerData.Builder setFieldDetails(int index, FieldDetail.Builder builder) {
                        if (fieldDetailsBuilder_ == null) {
                            ensureFieldDetailsIsMutable();
                            // The nested builder is built now. Later changes to that builder are
                            // not seen here.
                            fieldDetails_.set(index, builder.build());
                            onChanged();
                        } else {
                            fieldDetailsBuilder_.setMessage(index, builder.build());
                        }
                        return this;
                    }

                    private Builder(
                            GeneratedMessage.BuilderParent parent) {
                        super(parent);
                        maybeForceBuilderInitialization();
                    }

                    /**
                     * Scalars and strings from other overwrite this builder's values only where
                     * other has them set. The repeated lists are appended, never replaced, unless
                     * this side is empty.
                     */
                    public BillerData.Builder mergeFrom(BillerData other) {
                        // Merging the shared default instance changes nothing, so it returns at
                        // once without marking the builder changed.
                        if (other == BillerData.getDefaultInstance()) {
                            return this;
                        }
                        if (other.hasBillerId()) {
                            setBillerId(other.getBillerId());
                        }
                        if (other.hasIsBbpsBiller()) {
                            setIsBbpsBiller(other.getIsBbpsBiller());
                        }
                        if (other.hasBillerName()) {
                            // Copies the raw stored object, which is either a String or a
                            // ByteString, so no conversion happens during the merge.
                            bitField0_ |= 0x4;
                            billerName_ = other.billerName_;
                            onChanged();
                        }
                        if (other.hasBillerLogoUrl()) {
                            bitField0_ |= 0x8;
                            billerLogoUrl_ = other.billerLogoUrl_;
                            onChanged();
                        }
                        if (other.hasShouldFetch()) {
                            setShouldFetch(other.getShouldFetch());
                        }
                        if (other.hasDisclaimer()) {
                            bitField0_ |= 0x20;
                            disclaimer_ = other.disclaimer_;
                            onChanged();
                        }
                        // When this side is empty, it adopts other's list without copying and
                        // clears 0x40. The list stays shared until the first edit makes a private
                        // copy. Otherwise it makes its own list editable first and then appends.
                        if (!other.searchKeyword_.isEmpty()) {
                            if (searchKeyword_.isEmpty()) {
                                searchKeyword_ = other.searchKeyword_;
                                bitField0_ &= ~0x40;
                            } else {
                                ensureSearchKeywordIsMutable();
                                searchKeyword_.addAll(other.searchKeyword_);
                            }
                            onChanged();
                        }
                        if (other.hasErrorInfo()) {
                            bitField0_ |= 0x80;
                            errorInfo_ = other.errorInfo_;
                            onChanged();
                        }
                        if (fieldDetailsBuilder_ == null) {
                            if (!other.fieldDetails_.isEmpty()) {
                                if (fieldDetails_.isEmpty()) {
                                    fieldDetails_ = other.fieldDetails_;
                                    bitField0_ &= ~0x100;
                                } else {
                                    ensureFieldDetailsIsMutable();
                                    fieldDetails_.addAll(other.fieldDetails_);
                                }
                                onChanged();
                            }
                        } else if (!other.fieldDetails_.isEmpty()) {
                            // An empty field builder is dropped so the incoming list can be shared
                            // as-is. A new field builder is made only when alwaysUseFieldBuilders
                            // is set. Otherwise later edits go back to the plain list.
                            if (fieldDetailsBuilder_.isEmpty()) {
                                fieldDetailsBuilder_.dispose();
                                fieldDetailsBuilder_ = null;
                                fieldDetails_ = other.fieldDetails_;
                                bitField0_ &= ~0x100;
                                fieldDetailsBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getFieldDetailsFieldBuilder() : null;
                            } else {
                                fieldDetailsBuilder_.addAllMessages(other.fieldDetails_);
                            }
                        }
                        if (other.hasCanRaiseDispute()) {
                            setCanRaiseDispute(other.getCanRaiseDispute());
                        }
                        if (other.hasShowGenerateBillCheckbox()) {
                            setShowGenerateBillCheckbox(other.getShowGenerateBillCheckbox());
                        }
                        // Unknown fields from other are kept alongside this builder's own, so data
                        // from unrecognised tags survives a merge.
                        mergeUnknownFields(other.getUnknownFields());
                        return this;
                    }

                    public BillerData.Builder addFieldDetails(FieldDetail.Builder builder) {
                        if (fieldDetailsBuilder_ == null) {
                            ensureFieldDetailsIsMutable();
                            fieldDetails_.add(builder.build());
                            onChanged();
                        } else {
                            fieldDetailsBuilder_.addMessage(builder.build());
                        }
                        return this;
                    }

                    public BillerData.Builder addFieldDetails(int index, FieldDetail.Builder builder) {
                        if (fieldDetailsBuilder_ == null) {
                            ensureFieldDetailsIsMutable();
                            fieldDetails_.add(index, builder.build());
                            onChanged();
                        } else {
                            fieldDetailsBuilder_.addMessage(index, builder.build());
                        }
                        return this;
                    }

                    @Override
                    public BillerData.Builder mergeFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry) {
                        try {
                            BillerData unfinished = null;
                            BillerData parsed;
                            try {
                                try {
                                    if (false) {
                                        throw (InvalidProtocolBufferException) null;
                                    }
                                    // Reads a whole BillerData from the stream and then merges it
                                    // in. Fields already set here that the stream also sets are
                                    // overwritten, and repeated fields are appended.
                                    parsed = BillerData.PARSER.parsePartialFrom(input, extensionRegistry);
                                } catch (InvalidProtocolBufferException e) {
                                    // On a parse error, the part read before the failure is merged
                                    // in before the exception is passed on. The builder therefore
                                    // keeps those fields even though the call fails.
                                    unfinished = (BillerData) e.getUnfinishedMessage();
                                    throw e;
                                }
                            } catch (Throwable e) {
                                // keep whatever was read before the failure
                                if (unfinished != null) {
                                    mergeFrom(unfinished);
                                }
                                throw e;
                            }
                            if (parsed != null) {
                                mergeFrom(parsed);
                            }
                            return this;
                        } catch (Throwable thrown) {
                            // Rethrows the original exception, including
                            // InvalidProtocolBufferException, even though this override declares
                            // no checked exceptions.
                            throw sneakyThrow(thrown);
                        }
                    }

                    // Rethrows a checked exception without declaring it.
                    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        // The cast is unchecked and erased, so the throwable passes through
                        // unchanged. The declared return type only lets callers write "throw
                        // sneakyThrow(e)".
                        throw (T) thrown;
                    }
                }

                public static final class FieldDetail extends
                        GeneratedMessage implements FieldDetailOrBuilder {
                    /**
                     * Wire field numbers used in tags, and they must match the peer's schema.
                     * Changing one breaks decoding of existing data.
                     */
                    public static final int CROP_LENGTH_FIELD_NUMBER = 11;
                    public static final int DATA_TYPE_FIELD_NUMBER = 2;
                    public static final int FIELD_INFO_FIELD_NUMBER = 7;
                    public static final int HELP_TEXT_FIELD_NUMBER = 8;
                    public static final int HELP_URL_FIELD_NUMBER = 9;
                    public static final int IS_OPTIONAL_FIELD_NUMBER = 3;
                    public static final int LABEL_FIELD_NUMBER = 5;
                    public static final int PARAM_NAME_FIELD_NUMBER = 1;
                    public static final int PLACEHOLDER_FIELD_NUMBER = 6;
                    public static final int SHOW_CONTACT_FIELD_NUMBER = 10;
                    public static final int VALIDATION_REGEX_FIELD_NUMBER = 4;
                    private static final long serialVersionUID = 0L;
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
                     * The shared default instance is built through the private flag constructor.
                     * All of its fields are at their defaults and none is marked present.
                     */
                    private static final FieldDetail defaultInstance = new FieldDetail(true);
                    /**
                     * -1 means not yet computed. 0 and 1 cache a false or true answer from
                     * isInitialized.
                     */
                    private byte memoizedIsInitialized = -1;
                    /**
                     * -1 means the size has not been computed yet. It is cached after the first
                     * computation because the message cannot change.
                     */
                    private int memoizedSerializedSize = -1;
                    private int bitField0_;
                    private int cropLength_;
                    private boolean showContact_;
                    /**
                     * These string fields hold either a String or a ByteString, depending on
                     * whether they were last set or read as text or as bytes.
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
                    private final UnknownFieldSet unknownFields;
                }
            }
        }
    }
}

package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnmodifiableLazyStringList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the descriptor and field accessor table used by the BillerCategory classes.
 */
public final class ProtoBillerList {
    private static Descriptors.Descriptor internal_static_upay_Response_BillerCategory_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_Response_BillerCategory_fieldAccessorTable;

    /**
     * Read access shared by Response and its builder. resCode and billerListSyncTime have
     * has-checks; the two lists do not.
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

    public static final class Response extends GeneratedMessage implements ResponseOrBuilder {
        private int bitField0_;
        private LazyStringList filterProperties_;

        /**
         * One category of billers: id, order, name, view path, its billers, filter properties and
         * an optional disclaimer text.
         */
        public static final class BillerCategory extends GeneratedMessage implements BillerCategoryOrBuilder {
            private int bitField0_;
            private int categoryId_;
            private int categoryOrder_;
            private Object categoryName_;
            private Object viewPath_;
            private List<BillerData> billerList_;
            private LazyStringList filterProperties_;
            private Object textDisclaimer_;

            /**
             * Builder for BillerCategory. The bit layout of bitField0_ differs from the message's;
             * see buildPartial.
             */
            public static final class Builder extends GeneratedMessage.Builder<BillerCategory.Builder> implements BillerCategoryOrBuilder {
                private RepeatedFieldBuilder<BillerData, BillerData.Builder, BillerDataOrBuilder> billerListBuilder_;
                private int bitField0_;
                private int categoryId_;
                private Object categoryName_;
                private int categoryOrder_;
                private List<BillerData> billerList_;
                private LazyStringList filterProperties_;
                private Object textDisclaimer_;
                private Object viewPath_;

                public BillerCategory.Builder clearCategoryName() {
                    // -5 is ~0x4 and clears only categoryName's has-bit. The value goes back to
                    // the default instance's, which is what buildPartial will then copy.
                    this.bitField0_ &= -5;
                    this.categoryName_ = getDefaultInstance().getCategoryName();
                    onChanged();
                    return this;
                }

                public BillerCategory.Builder clearCategoryOrder() {
                    // -3 is ~0x2. The value returns to 0.
                    this.bitField0_ &= -3;
                    this.categoryOrder_ = 0;
                    onChanged();
                    return this;
                }

                public BillerCategory.Builder clearFilterProperties() {
                    // The shared empty list is not owned by this builder, so 0x20 is cleared (-33
                    // is ~0x20). That makes the next add copy it first.
                    this.filterProperties_ = LazyStringArrayList.EMPTY;
                    this.bitField0_ &= -33;
                    onChanged();
                    return this;
                }

                public BillerCategory.Builder clearTextDisclaimer() {
                    // -65 is ~0x40, textDisclaimer's builder bit.
                    this.bitField0_ &= -65;
                    this.textDisclaimer_ = getDefaultInstance().getTextDisclaimer();
                    onChanged();
                    return this;
                }

                public BillerCategory.Builder clearViewPath() {
                    // -9 is ~0x8, viewPath's has-bit.
                    this.bitField0_ &= -9;
                    this.viewPath_ = BillerCategory.getDefaultInstance().getViewPath();
                    onChanged();
                    return this;
                }

                @Override
                public BillerData getBillerList(int index) {
                    // billerList lives in billerList_ unless billerListBuilder_ is set; every
                    // accessor checks which one holds the data.
                    if (this.billerListBuilder_ == null) {
                        return this.billerList_.get(index);
                    }
                    return this.billerListBuilder_.getMessage(index);
                }

                public BillerData.Builder getBillerListBuilder(int index) {
                    return (BillerData.Builder) getBillerListFieldBuilder().getBuilder(index);
                }

                public List<BillerData.Builder> getBillerListBuilderList() {
                    return getBillerListFieldBuilder().getBuilderList();
                }

                @Override
                public int getBillerListCount() {
                    if (this.billerListBuilder_ == null) {
                        return this.billerList_.size();
                    }
                    return this.billerListBuilder_.getCount();
                }

                @Override
                public List<BillerData> getBillerListList() {
                    if (this.billerListBuilder_ == null) {
                        // Read-only view of the current list, not a copy.
                        return Collections.unmodifiableList(this.billerList_);
                    }
                    return this.billerListBuilder_.getMessageList();
                }

                @Override
                public BillerDataOrBuilder getBillerListOrBuilder(int index) {
                    if (this.billerListBuilder_ == null) {
                        return this.billerList_.get(index);
                    }
                    return this.billerListBuilder_.getMessageOrBuilder(index);
                }

                @Override
                public List<? extends BillerDataOrBuilder> getBillerListOrBuilderList() {
                    if (this.billerListBuilder_ != null) {
                        return this.billerListBuilder_.getMessageOrBuilderList();
                    }
                    return Collections.unmodifiableList(this.billerList_);
                }

                @Override
                public int getCategoryId() {
                    return this.categoryId_;
                }

                @Override
                public String getCategoryName() {
                    // categoryName_ holds either a String or a UTF-8 ByteString. The first String
                    // read decodes and caches the result, so later reads skip decoding.
                    // getCategoryNameBytes does the reverse, so the field ends up in whichever
                    // form was asked for last.
                    Object ref = this.categoryName_;
                    if (!(ref instanceof String)) {
                        String s = ((ByteString) ref).toStringUtf8();
                        this.categoryName_ = s;
                        return s;
                    }
                    return (String) ref;
                }

                @Override
                public ByteString getCategoryNameBytes() {
                    // Encodes once and caches the ByteString in place of the String.
                    Object ref = this.categoryName_;
                    if ((ref instanceof String)) {
                        ByteString b = ByteString.copyFromUtf8((String) ref);
                        this.categoryName_ = b;
                        return b;
                    }
                    return (ByteString) ref;
                }

                @Override
                public int getCategoryOrder() {
                    return this.categoryOrder_;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return ProtoBillerList.internal_static_upay_Response_BillerCategory_descriptor;
                }

                @Override
                public String getFilterProperties(int index) {
                    return this.filterProperties_.get(index);
                }

                @Override
                public ByteString getFilterPropertiesBytes(int index) {
                    return this.filterProperties_.getByteString(index);
                }

                @Override
                public int getFilterPropertiesCount() {
                    return this.filterProperties_.size();
                }

                @Override
                public List<String> getFilterPropertiesList() {
                    return Collections.unmodifiableList(this.filterProperties_);
                }

                @Override
                public String getTextDisclaimer() {
                    // Same String/ByteString caching as categoryName.
                    Object ref = this.textDisclaimer_;
                    if (!(ref instanceof String)) {
                        String s = ((ByteString) ref).toStringUtf8();
                        this.textDisclaimer_ = s;
                        return s;
                    }
                    return (String) ref;
                }

                @Override
                public ByteString getTextDisclaimerBytes() {
                    Object ref = this.textDisclaimer_;
                    if ((ref instanceof String)) {
                        ByteString b = ByteString.copyFromUtf8((String) ref);
                        this.textDisclaimer_ = b;
                        return b;
                    }
                    return (ByteString) ref;
                }

                @Override
                public String getViewPath() {
                    // Same String/ByteString caching as categoryName.
                    Object ref = this.viewPath_;
                    if (!(ref instanceof String)) {
                        String s = ((ByteString) ref).toStringUtf8();
                        this.viewPath_ = s;
                        return s;
                    }
                    return (String) ref;
                }

                @Override
                public ByteString getViewPathBytes() {
                    Object ref = this.viewPath_;
                    if ((ref instanceof String)) {
                        ByteString b = ByteString.copyFromUtf8((String) ref);
                        this.viewPath_ = b;
                        return b;
                    }
                    return (ByteString) ref;
                }

                @Override
                public boolean hasCategoryId() {
                    // Each has* method tests one builder bit; see the layout in buildPartial.
                    return (this.bitField0_ & 0x1) == 1;
                }

                @Override
                public boolean hasCategoryName() {
                    return (this.bitField0_ & 0x4) == 4;
                }

                @Override
                public boolean hasCategoryOrder() {
                    return (this.bitField0_ & 0x2) == 2;
                }

                @Override
                public boolean hasTextDisclaimer() {
                    // Bit 0x40 in the builder, but bit 16 in the built message.
                    return (this.bitField0_ & 0x40) == 64;
                }

                @Override
                public boolean hasViewPath() {
                    return (this.bitField0_ & 0x8) == 8;
                }

                @Override
                protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                    return ProtoBillerList.internal_static_upay_Response_BillerCategory_fieldAccessorTable.ensureFieldAccessorsInitialized(BillerCategory.class, BillerCategory.Builder.class);
                }

                @Override
                public final boolean isInitialized() {
                    if (!hasCategoryId()) {
                        return false;
                    }
                    if (!hasCategoryName()) {
                        return false;
                    }
                    if (!hasViewPath()) {
                        return false;
                    }
                    for (int i = 0; i < getBillerListCount(); i++) {
                        if (!getBillerList(i).isInitialized()) {
                            return false;
                        }
                    }
                    return true;
                }

                public BillerCategory.Builder removeBillerList(int index) {
                    if (this.billerListBuilder_ == null) {
                        ensureBillerListIsMutable();
                        this.billerList_.remove(index);
                        onChanged();
                    } else {
                        this.billerListBuilder_.remove(index);
                    }
                    return this;
                }

                public BillerCategory.Builder setBillerList(int index, BillerData value) {
                    if (this.billerListBuilder_ == null) {
                        // Null is rejected here only on the plain-list path. On the field-builder
                        // path the value is passed straight to setMessage.
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureBillerListIsMutable();
                        this.billerList_.set(index, value);
                        onChanged();
                    } else {
                        this.billerListBuilder_.setMessage(index, value);
                    }
                    return this;
                }

                public BillerCategory.Builder setCategoryId(int value) {
                    this.bitField0_ |= 0x1;
                    this.categoryId_ = value;
                    onChanged();
                    return this;
                }

                public BillerCategory.Builder setCategoryName(String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 0x4;
                    this.categoryName_ = value;
                    onChanged();
                    return this;
                }

                public BillerCategory.Builder setCategoryNameBytes(ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 0x4;
                    this.categoryName_ = value;
                    onChanged();
                    return this;
                }

                public BillerCategory.Builder setCategoryOrder(int value) {
                    this.bitField0_ |= 0x2;
                    this.categoryOrder_ = value;
                    onChanged();
                    return this;
                }

                public BillerCategory.Builder setFilterProperties(int index, String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFilterPropertiesIsMutable();
                    this.filterProperties_.set(index, value);
                    onChanged();
                    return this;
                }

                public BillerCategory.Builder setTextDisclaimer(String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 0x40;
                    this.textDisclaimer_ = value;
                    onChanged();
                    return this;
                }

                public BillerCategory.Builder setTextDisclaimerBytes(ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 0x40;
                    this.textDisclaimer_ = value;
                    onChanged();
                    return this;
                }

                public BillerCategory.Builder setViewPath(String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 0x8;
                    this.viewPath_ = value;
                    onChanged();
                    return this;
                }

                public BillerCategory.Builder setViewPathBytes(ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 0x8;
                    this.viewPath_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Strings start as "" and lists as shared empty lists, none owned and no has-bits
                 * set, matching the default instance.
                 */
                private Builder() {
                    this.categoryName_ = "";
                    this.viewPath_ = "";
                    this.billerList_ = Collections.emptyList();
                    this.filterProperties_ = LazyStringArrayList.EMPTY;
                    this.textDisclaimer_ = "";
                    maybeForceBuilderInitialization();
                }

                @Override
                public BillerCategory build() {
                    BillerCategory result = buildPartial();
                    // build refuses a result missing a required field. buildPartial returns it
                    // regardless.
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public BillerCategory buildPartial() {
                    BillerCategory result = new BillerCategory(this);
                    // Builder bit layout: 0x1 categoryId, 0x2 categoryOrder, 0x4 categoryName, 0x8
                    // viewPath, 0x10 billerList owned by this builder, 0x20 filterProperties owned
                    // by this builder, 0x40 textDisclaimer. Only has-bits move into to_bitField0_.
                    // Scalar values are copied whether set or not, so an unset categoryOrder still
                    // arrives as 0.
                    int from_bitField0_ = this.bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 0x1) == 1) {
                        to_bitField0_ |= 1;
                    }
                    result.categoryId_ = this.categoryId_;
                    if ((from_bitField0_ & 0x2) == 2) {
                        to_bitField0_ |= 2;
                    }
                    result.categoryOrder_ = this.categoryOrder_;
                    if ((from_bitField0_ & 0x4) == 4) {
                        to_bitField0_ |= 4;
                    }
                    result.categoryName_ = this.categoryName_;
                    if ((from_bitField0_ & 0x8) == 8) {
                        to_bitField0_ |= 8;
                    }
                    result.viewPath_ = this.viewPath_;
                    // While a field builder is active, the message gets that builder's built list,
                    // not billerList_.
                    if (this.billerListBuilder_ == null) {
                        // Wrapping the list and clearing 0x10 hands it to the message as
                        // read-only. The builder still points at the list but no longer owns it,
                        // so its next edit goes through ensureBillerListIsMutable rather than
                        // changing the built message.
                        if ((this.bitField0_ & 0x10) == 16) {
                            this.billerList_ = Collections.unmodifiableList(this.billerList_);
                            this.bitField0_ &= -17;
                        }
                        result.billerList_ = this.billerList_;
                    } else {
                        result.billerList_ = this.billerListBuilder_.build();
                    }
                    // Same hand-off for filterProperties, using 0x20 as the ownership bit.
                    if ((this.bitField0_ & 0x20) == 32) {
                        this.filterProperties_ = new UnmodifiableLazyStringList(this.filterProperties_);
                        this.bitField0_ &= -33;
                    }
                    result.filterProperties_ = this.filterProperties_;
                    if ((from_bitField0_ & 0x40) == 64) {
                        // The builder keeps textDisclaimer's has-bit at 0x40, but the built
                        // message keeps it at 16 (0x10). The message carries no list-ownership
                        // flags, so its bits stay packed. Bit 0x40 here becomes bit 16 there.
                        to_bitField0_ |= 16;
                    }
                    result.textDisclaimer_ = this.textDisclaimer_;
                    result.bitField0_ = to_bitField0_;
                    onBuilt();
                    return result;
                }

                @Override
                public BillerCategory getDefaultInstanceForType() {
                    return BillerCategory.getDefaultInstance();
                }

                public BillerData.Builder addBillerListBuilder(int index) {
                    return (BillerData.Builder) getBillerListFieldBuilder().addBuilder(index, BillerData.getDefaultInstance());
                }

                @Override
                public BillerCategory.Builder clear() {
                    // Base state is reset first. Then each field returns to its default and loses
                    // its bit: -2, -3, -5 and -9 clear 0x1 to 0x8, -17 and -33 clear the ownership
                    // bits, and -65 clears textDisclaimer.
                    super.clear();
                    this.categoryId_ = 0;
                    this.bitField0_ &= -2;
                    this.categoryOrder_ = 0;
                    this.bitField0_ &= -3;
                    this.categoryName_ = "";
                    this.bitField0_ &= -5;
                    this.viewPath_ = "";
                    this.bitField0_ &= -9;
                    // An active field builder is emptied in place rather than replaced by an empty
                    // list.
                    if (this.billerListBuilder_ == null) {
                        this.billerList_ = Collections.emptyList();
                        this.bitField0_ &= -17;
                    } else {
                        this.billerListBuilder_.clear();
                    }
                    this.filterProperties_ = LazyStringArrayList.EMPTY;
                    this.bitField0_ &= -33;
                    this.textDisclaimer_ = "";
                    this.bitField0_ &= -65;
                    return this;
                }

                public BillerCategory.Builder addBillerList(int index, BillerData value) {
                    if (this.billerListBuilder_ == null) {
                        // Same null check as setBillerList, only on the plain-list path.
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureBillerListIsMutable();
                        this.billerList_.add(index, value);
                        onChanged();
                    } else {
                        this.billerListBuilder_.addMessage(index, value);
                    }
                    return this;
                }

                @Override
                public BillerCategory.Builder clone() {
                    // This goes through buildPartial, so both lists are frozen and then shared
                    // with the clone, not copied. Each builder's next list edit goes through its
                    // ensure...IsMutable call first.
                    return BillerCategory.Builder.create().mergeFrom(buildPartial());
                }

                @Override
                public BillerCategory.Builder mergeFrom(Message other) {
                    // A BillerCategory takes the typed merge below. Any other message goes through
                    // the base class merge.
                    if ((other instanceof BillerCategory)) {
                        return mergeFrom((BillerCategory) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                /**
                 * builderForValue is built at call time, so later edits to that builder do not
                 * reach this list.
                 */
                public BillerCategory.Builder setBillerList(int index, BillerData.Builder builderForValue) {
                    if (this.billerListBuilder_ == null) {
                        ensureBillerListIsMutable();
                        this.billerList_.set(index, builderForValue.build());
                        onChanged();
                    } else {
                        this.billerListBuilder_.setMessage(index, builderForValue.build());
                    }
                    return this;
                }

                /**
                 * Same defaults, for a builder created under a parent; changes are reported
                 * through onChanged.
                 */
                private Builder(GeneratedMessage.BuilderParent parent) {
                    super(parent);
                    this.categoryName_ = "";
                    this.viewPath_ = "";
                    this.billerList_ = Collections.emptyList();
                    this.filterProperties_ = LazyStringArrayList.EMPTY;
                    this.textDisclaimer_ = "";
                    maybeForceBuilderInitialization();
                }

                public BillerCategory.Builder mergeFrom(BillerCategory other) {
                    // Merging the default instance would add nothing, so it returns early.
                    if (other == BillerCategory.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasCategoryId()) {
                        setCategoryId(other.getCategoryId());
                    }
                    if (other.hasCategoryOrder()) {
                        setCategoryOrder(other.getCategoryOrder());
                    }
                    // The raw field is copied whether it holds a String or a ByteString, so a
                    // merge never converts UTF-8.
                    if (other.hasCategoryName()) {
                        this.bitField0_ |= 4;
                        this.categoryName_ = other.categoryName_;
                        onChanged();
                    }
                    if (other.hasViewPath()) {
                        this.bitField0_ |= 8;
                        this.viewPath_ = other.viewPath_;
                        onChanged();
                    }
                    if (this.billerListBuilder_ == null) {
                        if (!other.billerList_.isEmpty()) {
                            // When this side is empty, other's list is shared instead of copied,
                            // and 0x10 is cleared. A later add then goes through
                            // ensureBillerListIsMutable first instead of writing into other's
                            // message.
                            if (this.billerList_.isEmpty()) {
                                this.billerList_ = other.billerList_;
                                this.bitField0_ &= -17;
                            } else {
                                ensureBillerListIsMutable();
                                this.billerList_.addAll(other.billerList_);
                            }
                            onChanged();
                        }
                    } else if (!other.billerList_.isEmpty()) {
                        // An empty field builder is disposed so other's list can be taken over
                        // without copying. A new field builder is made at once only when
                        // alwaysUseFieldBuilders is set.
                        if (this.billerListBuilder_.isEmpty()) {
                            this.billerListBuilder_.dispose();
                            this.billerListBuilder_ = null;
                            this.billerList_ = other.billerList_;
                            this.bitField0_ &= -17;
                            this.billerListBuilder_ = (BillerCategory.alwaysUseFieldBuilders ? getBillerListFieldBuilder() : null);
                        } else {
                            this.billerListBuilder_.addAllMessages(other.billerList_);
                        }
                    }
                    if (!other.filterProperties_.isEmpty()) {
                        // Same sharing rule as billerList, with 0x20 as the ownership bit.
                        if (this.filterProperties_.isEmpty()) {
                            this.filterProperties_ = other.filterProperties_;
                            this.bitField0_ &= -33;
                        } else {
                            ensureFilterPropertiesIsMutable();
                            this.filterProperties_.addAll(other.filterProperties_);
                        }
                        onChanged();
                    }
                    if (other.hasTextDisclaimer()) {
                        this.bitField0_ |= 64;
                        this.textDisclaimer_ = other.textDisclaimer_;
                        onChanged();
                    }
                    // Unknown fields of other are merged as well, so they are not lost when
                    // merging.
                    mergeUnknownFields(other.getUnknownFields());
                    return this;
                }

                public BillerCategory.Builder addBillerList(BillerData.Builder builderForValue) {
                    if (this.billerListBuilder_ == null) {
                        ensureBillerListIsMutable();
                        this.billerList_.add(builderForValue.build());
                        onChanged();
                    } else {
                        this.billerListBuilder_.addMessage(builderForValue.build());
                    }
                    return this;
                }

                public BillerCategory.Builder addBillerList(int index, BillerData.Builder builderForValue) {
                    if (this.billerListBuilder_ == null) {
                        ensureBillerListIsMutable();
                        this.billerList_.add(index, builderForValue.build());
                        onChanged();
                    } else {
                        this.billerListBuilder_.addMessage(index, builderForValue.build());
                    }
                    return this;
                }
            }
        }
    }
}

package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoBillerList {
	private static Descriptors.Descriptor internal_static_upay_Response_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_upay_Response_fieldAccessorTable;

	public static final class Response extends GeneratedMessage implements ResponseOrBuilder {
		/**
		 * Builds from the stream without checking required fields. Callers that need them must
		 * check isInitialized.
		 */
		public static Parser<Response> PARSER = new AbstractParser<Response>() {
			@Override
			public Response parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) {
				return new Response(stream, lite);
			}
		};
		/**
		 * Message presence bits: 1 is resCode, 2 is billerListSyncTime. The builder uses its own
		 * layout, 1/2/4/8.
		 */
		private int bitField0_;
		private long billerListSyncTime_;
		private LazyStringList filterProperties_;
		private List<BillerCategory> billerCategory_;
		private STATUS resCode_;

		public static final class Builder extends GeneratedMessage.Builder<Builder> implements ResponseOrBuilder {

			public static final Descriptors.Descriptor getDescriptor() {
				return internal_static_upay_Response_descriptor;
			}

			private static Builder create() {
				return new Builder();
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				// When alwaysUseFieldBuilders is set, the category list is always managed by a
				// field builder from construction on.
				if (GeneratedMessage.alwaysUseFieldBuilders) {
					getBillerCategoryFieldBuilder();
				}
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return internal_static_upay_Response_descriptor;
			}

			@Override
			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return internal_static_upay_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(Response.class,
						Builder.class);
			}

			@Override
			public Response getDefaultInstanceForType() {
				return Response.getDefaultInstance();
			}

			@Override
			public Builder clear() {
				super.clear();
				// Resets to the SUCCESS default and clears every presence bit. An existing field
				// builder is emptied in place rather than dropped.
				resCode_ = STATUS.SUCCESS;
				bitField0_ &= ~1;
				if (billerCategoryBuilder_ == null) {
					billerCategory_ = Collections.emptyList();
					bitField0_ &= ~2;
				} else {
					billerCategoryBuilder_.clear();
				}
				filterProperties_ = LazyStringArrayList.EMPTY;
				bitField0_ &= ~4;
				billerListSyncTime_ = 0L;
				bitField0_ &= ~8;
				return this;
			}

			@Override
			public Builder clone() {
				// Uses buildPartial so a builder missing required fields can still be cloned
				// without throwing.
				return create().mergeFrom(buildPartial());
			}

			@Override
			public Response build() {
				// Throws when a required field is unset. Use buildPartial to get the incomplete
				// message instead.
				Response response = buildPartial();
				if (!response.isInitialized()) {
					throw AbstractMessage.Builder.newUninitializedMessageException(response);
				}
				return response;
			}

			@Override
			public Response buildPartial() {
				Response response = new Response(this);
				int fromBits = this.bitField0_;
				// resCode keeps bit 1, billerListSyncTime moves from bit 8 to bit 2
				int toBits = 1;
				if ((fromBits & 1) != 1) {
					toBits = 0;
				}
				response.resCode_ = resCode_;
				if (billerCategoryBuilder_ == null) {
					if ((this.bitField0_ & 2) == 2) {
						// Freezes the list and drops the ownership bit, so the built message and
						// this builder share one list. The next mutation through
						// ensureBillerCategoryIsMutable copies it first, so the message is never
						// changed afterwards.
						billerCategory_ = Collections.unmodifiableList(billerCategory_);
						this.bitField0_ &= ~2;
					}
					response.billerCategory_ = billerCategory_;
				} else {
					response.billerCategory_ = billerCategoryBuilder_.build();
				}
				if ((this.bitField0_ & 4) == 4) {
					// Same sharing rule as the category list. The built message keeps a read-only
					// view, and the builder copies before its next edit.
					filterProperties_ = new UnmodifiableLazyStringList(filterProperties_);
					this.bitField0_ &= ~4;
				}
				response.filterProperties_ = filterProperties_;
				// Repacks the presence bits from the builder layout to the message layout. For
				// example, builder bits 9 (resCode 1, syncTime 8) become message bits 3. Builder
				// bits 8 alone become 2.
				int resultBits = (fromBits & 8) == 8 ? toBits | 2 : toBits;
				response.billerListSyncTime_ = billerListSyncTime_;
				response.bitField0_ = resultBits;
				onBuilt();
				return response;
			}

			@Override
			public Builder mergeFrom(Message message) {
				if (message instanceof Response) {
					return mergeFrom((Response) message);
				}
				super.mergeFrom(message);
				return this;
			}

			public Builder mergeFrom(Response response) {
				// Merging the default instance adds nothing, so it returns early without calling
				// onChanged.
				if (response == Response.getDefaultInstance()) {
					return this;
				}
				if (response.hasResCode()) {
					setResCode(response.getResCode());
				}
				if (billerCategoryBuilder_ == null) {
					if (!response.billerCategory_.isEmpty()) {
						if (billerCategory_.isEmpty()) {
							// Adopts the other message's immutable list without copying and clears
							// bit 2. A later add therefore copies the list instead of writing into
							// the source message.
							billerCategory_ = response.billerCategory_;
							bitField0_ &= ~2;
						} else {
							ensureBillerCategoryIsMutable();
							billerCategory_.addAll(response.billerCategory_);
						}
						onChanged();
					}
				} else if (!response.billerCategory_.isEmpty()) {
					// An empty field builder is discarded so the incoming list can be adopted
					// directly. The builder is recreated only when alwaysUseFieldBuilders forces
					// it.
					if (billerCategoryBuilder_.isEmpty()) {
						billerCategoryBuilder_.dispose();
						billerCategoryBuilder_ = null;
						billerCategory_ = response.billerCategory_;
						bitField0_ &= ~2;
						billerCategoryBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getBillerCategoryFieldBuilder() : null;
					} else {
						billerCategoryBuilder_.addAllMessages(response.billerCategory_);
					}
				}
				if (!response.filterProperties_.isEmpty()) {
					if (filterProperties_.isEmpty()) {
						filterProperties_ = response.filterProperties_;
						bitField0_ &= ~4;
					} else {
						ensureFilterPropertiesIsMutable();
						filterProperties_.addAll(response.filterProperties_);
					}
					onChanged();
				}
				if (response.hasBillerListSyncTime()) {
					setBillerListSyncTime(response.getBillerListSyncTime());
				}
				mergeUnknownFields(response.getUnknownFields());
				return this;
			}

			@Override
			public Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite) {
				try {
					Response partial = null;
					Response parsed;
					try {
						try {
							if (false) {
								throw (InvalidProtocolBufferException) null;
							}
							parsed = Response.PARSER.parsePartialFrom(stream, lite);
						} catch (InvalidProtocolBufferException e) {
							// The unfinished message holds the fields read before the error. They
							// are merged below before rethrowing, so a failed parse still leaves
							// those values in this builder.
							partial = (Response) e.getUnfinishedMessage();
							throw e;
						}
					} catch (Throwable e) {
						if (partial != null) {
							mergeFrom(partial);
						}
						throw e;
					}
					if (parsed != null) {
						mergeFrom(parsed);
					}
					return this;
				} catch (Throwable undeclared) {
					// Lets checked exceptions from parsing escape even though this override
					// declares none.
					throw rethrowUnchecked(undeclared);
				}
			}

			// Rethrows a checked exception without declaring it.
			private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
				// The cast is erased at runtime, so any Throwable passes through unchanged and the
				// return is never reached.
				throw (T) thrown;
			}

			@Override
			public final boolean isInitialized() {
				// resCode and billerListSyncTime are required. Each nested category must also
				// report itself initialized.
				if (!hasResCode()) {
					return false;
				}
				if (!hasBillerListSyncTime()) {
					return false;
				}
				for (int i = 0; i < getBillerCategoryCount(); i++) {
					if (!getBillerCategory(i).isInitialized()) {
						return false;
					}
				}
				return true;
			}

			private int bitField0_;

			private STATUS resCode_ = STATUS.SUCCESS;

			@Override
			public boolean hasResCode() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			@Override
			public STATUS getResCode() {
				return resCode_;
			}

			/**
			 * Null is rejected. Clearing instead restores SUCCESS and marks the field unset.
			 */
			public Builder setResCode(final STATUS value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				resCode_ = value;
				onChanged();
				return this;
			}

			/**
			 * hasResCode turns false, but getResCode still returns SUCCESS.
			 */
			public Builder clearResCode() {
				bitField0_ = (bitField0_ & ~0x00000001);
				resCode_ = STATUS.SUCCESS;
				onChanged();
				return this;
			}

			private List<BillerCategory> billerCategory_ = Collections.emptyList();

			private void ensureBillerCategoryIsMutable() {
				// Bit 2 means billerCategory_ is a private ArrayList this builder may edit.
				// Without it the list may be the shared empty list or one shared with a built or
				// merged message, so it is copied first.
				if ((bitField0_ & 0x00000002) != 0x00000002) {
					billerCategory_ = new ArrayList<BillerCategory>(billerCategory_);
					bitField0_ |= 0x00000002;
				}
			}

			private RepeatedFieldBuilder<BillerCategory, BillerCategory.Builder, BillerCategoryOrBuilder> billerCategoryBuilder_;

			@Override
			public List<BillerCategory> getBillerCategoryList() {
				if (billerCategoryBuilder_ == null) {
					return Collections.unmodifiableList(billerCategory_);
				} else {
					return billerCategoryBuilder_.getMessageList();
				}
			}

			@Override
			public int getBillerCategoryCount() {
				if (billerCategoryBuilder_ == null) {
					return billerCategory_.size();
				} else {
					return billerCategoryBuilder_.getCount();
				}
			}

			@Override
			public BillerCategory getBillerCategory(final int index) {
				if (billerCategoryBuilder_ == null) {
					return billerCategory_.get(index);
				} else {
					return billerCategoryBuilder_.getMessage(index);
				}
			}

			public Builder setBillerCategory(
					final int index, final BillerCategory value) {
				if (billerCategoryBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureBillerCategoryIsMutable();
					billerCategory_.set(index, value);
					onChanged();
				} else {
					billerCategoryBuilder_.setMessage(index, value);
				}
				return this;
			}

			/**
			 * The builder is built immediately, so later edits to it do not reach this list. A
			 * builder missing required fields makes build() throw here.
			 */
			public Builder setBillerCategory(
					final int index, final BillerCategory.Builder builderForValue) {
				if (billerCategoryBuilder_ == null) {
					ensureBillerCategoryIsMutable();
					billerCategory_.set(index, builderForValue.build());
					onChanged();
				} else {
					billerCategoryBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}

			public Builder addBillerCategory(final BillerCategory value) {
				if (billerCategoryBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureBillerCategoryIsMutable();
					billerCategory_.add(value);
					onChanged();
				} else {
					billerCategoryBuilder_.addMessage(value);
				}
				return this;
			}

			public Builder addBillerCategory(
					final int index, final BillerCategory value) {
				if (billerCategoryBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureBillerCategoryIsMutable();
					billerCategory_.add(index, value);
					onChanged();
				} else {
					billerCategoryBuilder_.addMessage(index, value);
				}
				return this;
			}

			public Builder addBillerCategory(
					final BillerCategory.Builder builderForValue) {
				if (billerCategoryBuilder_ == null) {
					ensureBillerCategoryIsMutable();
					billerCategory_.add(builderForValue.build());
					onChanged();
				} else {
					billerCategoryBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			public Builder addBillerCategory(
					final int index, final BillerCategory.Builder builderForValue) {
				if (billerCategoryBuilder_ == null) {
					ensureBillerCategoryIsMutable();
					billerCategory_.add(index, builderForValue.build());
					onChanged();
				} else {
					billerCategoryBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}

			/**
			 * In list mode the list is made mutable before bulk adding, so a shared list is never
			 * appended to.
			 */
			public Builder addAllBillerCategory(
					final Iterable<? extends BillerCategory> values) {
				if (billerCategoryBuilder_ == null) {
					ensureBillerCategoryIsMutable();
					AbstractMessageLite.Builder.addAll(
							values, billerCategory_);
					onChanged();
				} else {
					billerCategoryBuilder_.addAllMessages(values);
				}
				return this;
			}

			public Builder clearBillerCategory() {
				if (billerCategoryBuilder_ == null) {
					billerCategory_ = Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000002);
					onChanged();
				} else {
					billerCategoryBuilder_.clear();
				}
				return this;
			}

			public Builder removeBillerCategory(final int index) {
				if (billerCategoryBuilder_ == null) {
					ensureBillerCategoryIsMutable();
					billerCategory_.remove(index);
					onChanged();
				} else {
					billerCategoryBuilder_.remove(index);
				}
				return this;
			}

			public BillerCategory.Builder getBillerCategoryBuilder(
					final int index) {
				return getBillerCategoryFieldBuilder().getBuilder(index);
			}

			@Override
			public BillerCategoryOrBuilder getBillerCategoryOrBuilder(
					final int index) {
				if (billerCategoryBuilder_ == null) {
					return billerCategory_.get(index);
				} else {
					return billerCategoryBuilder_.getMessageOrBuilder(index);
				}
			}

			@Override
			public List<? extends BillerCategoryOrBuilder>
					getBillerCategoryOrBuilderList() {
				if (billerCategoryBuilder_ != null) {
					return billerCategoryBuilder_.getMessageOrBuilderList();
				} else {
					return Collections.unmodifiableList(billerCategory_);
				}
			}

			public BillerCategory.Builder addBillerCategoryBuilder() {
				return getBillerCategoryFieldBuilder().addBuilder(
						BillerCategory.getDefaultInstance());
			}

			public BillerCategory.Builder addBillerCategoryBuilder(
					final int index) {
				return getBillerCategoryFieldBuilder().addBuilder(
						index, BillerCategory.getDefaultInstance());
			}

			public List<BillerCategory.Builder>
					getBillerCategoryBuilderList() {
				return getBillerCategoryFieldBuilder().getBuilderList();
			}

			private RepeatedFieldBuilder<BillerCategory, BillerCategory.Builder, BillerCategoryOrBuilder>
					getBillerCategoryFieldBuilder() {
				if (billerCategoryBuilder_ == null) {
					billerCategoryBuilder_ = new RepeatedFieldBuilder<BillerCategory, BillerCategory.Builder, BillerCategoryOrBuilder>(
							billerCategory_,
							((bitField0_ & 0x00000002) == 0x00000002),
							getParentForChildren(),
							isClean());
					// From here on the field builder owns the elements. Every accessor checks
					// billerCategoryBuilder_ first because billerCategory_ is now null.
					billerCategory_ = null;
				}
				return billerCategoryBuilder_;
			}

			private LazyStringList filterProperties_ = LazyStringArrayList.EMPTY;

			private void ensureFilterPropertiesIsMutable() {
				// Bit 4 marks filterProperties_ as privately owned. The shared EMPTY list, or one
				// taken from another message, is copied before any edit.
				if ((bitField0_ & 0x00000004) != 0x00000004) {
					filterProperties_ = new com.google.protobuf.LazyStringArrayList(filterProperties_);
					bitField0_ |= 0x00000004;
				}
			}

			@Override
			public List<String> getFilterPropertiesList() {
				return Collections.unmodifiableList(filterProperties_);
			}

			@Override
			public int getFilterPropertiesCount() {
				return filterProperties_.size();
			}

			@Override
			public String getFilterProperties(final int index) {
				return filterProperties_.get(index);
			}

			@Override
			public ByteString getFilterPropertiesBytes(
					final int index) {
				return filterProperties_.getByteString(index);
			}

			public Builder setFilterProperties(
					final int index, final String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureFilterPropertiesIsMutable();
				filterProperties_.set(index, value);
				onChanged();
				return this;
			}

			public Builder addFilterProperties(final String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureFilterPropertiesIsMutable();
				filterProperties_.add(value);
				onChanged();
				return this;
			}

			public Builder addFilterPropertiesBytes(final ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureFilterPropertiesIsMutable();
				filterProperties_.add(value);
				onChanged();
				return this;
			}

			public Builder addAllFilterProperties(
					final Iterable<String> values) {
				ensureFilterPropertiesIsMutable();
				AbstractMessageLite.Builder.addAll(
						values, filterProperties_);
				onChanged();
				return this;
			}

			public Builder clearFilterProperties() {
				// Goes back to the shared empty list. Clearing bit 4 makes the next add copy it.
				filterProperties_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000004);
				onChanged();
				return this;
			}

			private long billerListSyncTime_;

			@Override
			public boolean hasBillerListSyncTime() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}

			@Override
			public long getBillerListSyncTime() {
				return billerListSyncTime_;
			}

			public Builder setBillerListSyncTime(final long value) {
				bitField0_ |= 0x00000008;
				billerListSyncTime_ = value;
				onChanged();
				return this;
			}

			/**
			 * hasBillerListSyncTime turns false and the value reads back as 0.
			 */
			public Builder clearBillerListSyncTime() {
				bitField0_ = (bitField0_ & ~0x00000008);
				billerListSyncTime_ = 0L;
				onChanged();
				return this;
			}
		}

		public static final class BillerCategory extends GeneratedMessage
				implements BillerCategoryOrBuilder {
			/**
			 * These are wire tag numbers and must stay stable for already-encoded data. The
			 * declaration order here does not follow them.
			 */
			public static final int BILLER_LIST_FIELD_NUMBER = 5;
			public static final int CATEGORY_ID_FIELD_NUMBER = 1;
			public static final int CATEGORY_NAME_FIELD_NUMBER = 3;
			public static final int CATEGORY_ORDER_FIELD_NUMBER = 2;
			public static final int FILTER_PROPERTIES_FIELD_NUMBER = 6;
			public static final int TEXT_DISCLAIMER_FIELD_NUMBER = 7;
			public static final int VIEW_PATH_FIELD_NUMBER = 4;
			private static final long serialVersionUID = 0L;
			public static Parser<BillerCategory> PARSER = new AbstractParser<BillerCategory>() {
				@Override
				public BillerCategory parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) {
					return new BillerCategory(stream, lite);
				}
			};
			private static final BillerCategory defaultInstance = new BillerCategory(true);
			/**
			 * A value of -1 means not yet computed. The cached result is reused after the first
			 * check.
			 */
			private byte memoizedIsInitialized = -1;
			/**
			 * A value of -1 means the size has not been computed yet.
			 */
			private int memoizedSerializedSize = -1;
			private int bitField0_;
			private Object textDisclaimer_;
			private LazyStringList filterProperties_;
			private List<BillerData> billerList_;
			private Object viewPath_;
			private Object categoryName_;
			private int categoryOrder_;
			private int categoryId_;
			private final UnknownFieldSet unknownFields;
		}
	}

	public interface ResponseOrBuilder extends MessageOrBuilder {

		boolean hasResCode();

		Response.STATUS getResCode();

		List<Response.BillerCategory> getBillerCategoryList();

		Response.BillerCategory getBillerCategory(int index);

		int getBillerCategoryCount();

		List<? extends Response.BillerCategoryOrBuilder> getBillerCategoryOrBuilderList();

		Response.BillerCategoryOrBuilder getBillerCategoryOrBuilder(int index);

		List<String> getFilterPropertiesList();

		int getFilterPropertiesCount();

		String getFilterProperties(int index);

		ByteString getFilterPropertiesBytes(int index);

		boolean hasBillerListSyncTime();

		long getBillerListSyncTime();
	}

}

/*
 * Holds the Java message classes for a biller-list schema. A Request carries one required customer
 * id. A Response carries a status code, a list of BillerCategory entries, filter strings and a
 * sync time; each category nests BillerData entries, and each of those nests FieldDetail entries.
 * Builders collect values and presence bits, and buildPartial copies them into new messages,
 * remapping bits where the layouts differ. Each PARSER reads a CodedInputStream through a private
 * constructor, and writeTo and getSerializedSize emit fields in field-number order. The closing
 * static block must run before any descriptor or accessor-table lookup, because it fills those
 * static fields.
 */
package com.dordalin.upay.protocol;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Has no instances, since its constructor is private. It serves as the namespace for Request,
 * Response and their nested types, and it owns the static descriptor and accessor-table fields.
 * Those fields stay null until the static initializer at the bottom of the class has built the
 * file descriptor, so reflection-based calls such as getDescriptorForType or
 * internalGetFieldAccessorTable depend on that block having run first.
 */
public final class ProtoBillerList {
	/**
	 * Descriptor of the Response message, which the descriptor assigner sets to the second
	 * top-level message type. The accessor table beside it is built from it with the four property
	 * names ResCode, BillerCategory, FilterProperties and BillerListSyncTime, in field order.
	 */
	private static Descriptors.Descriptor internal_static_upay_Response_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_upay_Response_fieldAccessorTable;

	/**
	 * Immutable top-level reply. Both res_code and biller_list_sync_time are required, so
	 * isInitialized fails unless both were read or set. The category list and the filter strings
	 * are frozen into unmodifiable lists when parsing or building ends. Memoized flags cache
	 * isInitialized and the serialized size, which is sound because nothing changes afterwards.
	 */
	public static final class Response extends GeneratedMessage implements ResponseOrBuilder {
		/**
		 * Entry point for every parseFrom overload of Response. parsePartialFrom only runs the
		 * stream constructor, which skips the required-field check; the inherited parseFrom
		 * variants add that check. When parsing fails, the exception carries the half-read
		 * message, and Builder.mergeFrom(CodedInputStream, ...) merges it before rethrowing.
		 */
		public static Parser<Response> PARSER = new AbstractParser<Response>() {
			@Override
			public Response parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
				return new Response(stream, lite);
			}
		};
		/**
		 * Presence mask of the built message: bit 1 means res_code was present and bit 2 means
		 * biller_list_sync_time was present. The builder keeps the sync time in bit 8 instead.
		 * That is why buildPartial remaps it, and why the stream constructor sets bit 2 directly.
		 */
		private int bitField0_;
		/**
		 * Raw sync time read as an int64 from field 4. It defaults to 0 in initFields, so a zero
		 * value cannot be told apart from absence without hasBillerListSyncTime.
		 */
		private long billerListSyncTime_;
		/**
		 * Filter strings from field 3. The field starts as the shared LazyStringArrayList.EMPTY
		 * and is replaced by a fresh list only when at least one string is read. Each element may
		 * stay as raw bytes until it is first read as a String.
		 */
		private LazyStringList filterProperties_;
		/**
		 * Category messages from field 2. After parsing or building, this is an unmodifiable list
		 * or one produced by a field builder. Builders that merge this message may share the list
		 * instead of copying it, so it must not be mutated in place.
		 */
		private List<BillerCategory> billerCategory_;
		/**
		 * Status enum from field 1. It defaults to SUCCESS in initFields, so getResCode returns
		 * SUCCESS even when the field was absent; only hasResCode tells the two cases apart.
		 */
		private STATUS resCode_;

		/**
		 * Mutable collector for a Response. Its mask uses bit 1 for res_code, bit 2 to mark
		 * billerCategory_ as a private mutable copy, bit 4 likewise for filterProperties_, and bit
		 * 8 for the sync time. The category list lives either in billerCategory_ or, once it has
		 * been created, in billerCategoryBuilder_. Every list accessor checks which of the two is
		 * active.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder> implements ResponseOrBuilder {

			public static final Descriptors.Descriptor getDescriptor() {
				return internal_static_upay_Response_descriptor;
			}

			/**
			 * Private factory behind newBuilder and clone. The builder it returns has no parent
			 * builder.
			 */
			private static Builder create() {
				return new Builder();
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			/**
			 * Used when this builder is a child of another builder. The parent is told about edits
			 * through onChanged, so its cached child message can be rebuilt.
			 */
			private Builder(GeneratedMessage.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			/**
			 * When the runtime flag alwaysUseFieldBuilders is on, this creates the repeated field
			 * builder at once, so every category access goes through it. Otherwise the plain list
			 * stays in use until a caller asks for a nested builder.
			 */
			private void maybeForceBuilderInitialization() {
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
				// Fills in the reflection accessors for Response and this Builder on first use. It
				// reads the static table built by the descriptor assigner, so the outer class's
				// static block must have run.
				return internal_static_upay_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(Response.class,
						Builder.class);
			}

			@Override
			public Response getDefaultInstanceForType() {
				return Response.getDefaultInstance();
			}

			/**
			 * Resets every field to the value initFields gives the message and drops each presence
			 * or ownership bit. When a field builder exists, the category list is cleared through
			 * it, because billerCategory_ is null in that state and replacing it would leave the
			 * field builder holding stale entries.
			 */
			@Override
			public Builder clear() {
				super.clear();
				resCode_ = STATUS.SUCCESS;
				bitField0_ &= ~1;
				if (billerCategoryBuilder_ == null) {
					billerCategory_ = Collections.emptyList();
					bitField0_ &= ~2;
				} else {
					billerCategoryBuilder_.clear();
				}
				// Falls back to the shared EMPTY list and clears bit 4. The next add then goes
				// through ensureFilterPropertiesIsMutable and copies, so it never writes into the
				// shared instance.
				filterProperties_ = LazyStringArrayList.EMPTY;
				bitField0_ &= ~4;
				billerListSyncTime_ = 0L;
				bitField0_ &= ~8;
				return this;
			}

			@Override
			public Builder clone() {
				// Copies by building a partial message and merging it into a fresh builder.
				// buildPartial freezes this builder's lists and drops their ownership bits.
				// Afterwards both builders share immutable lists, each copies before its next
				// write, and neither sees the other's later changes.
				return create().mergeFrom(buildPartial());
			}

			/**
			 * Builds, then checks required fields. A missing res_code, a missing sync time, or any
			 * category that lacks category_id, category_name or view_path (or has an incomplete
			 * biller) makes this throw from newUninitializedMessageException. Use buildPartial to
			 * skip the check.
			 */
			@Override
			public Response build() {
				Response response = buildPartial();
				if (!response.isInitialized()) {
					throw AbstractMessage.Builder.newUninitializedMessageException(response);
				}
				return response;
			}

			@Override
			public Response buildPartial() {
				// Creates the message from this builder, which takes over the builder's unknown
				// fields. Every other field is assigned below, so the order of the steps here only
				// matters for the presence mask.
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
						// Hands the list to the message as an unmodifiable wrapper and gives up
						// ownership by clearing bit 2. Any later change through this builder
						// copies first, so the built message never sees it.
						billerCategory_ = Collections.unmodifiableList(billerCategory_);
						this.bitField0_ &= ~2;
					}
					response.billerCategory_ = billerCategory_;
				} else {
					// With a field builder active, its build() produces the immutable list of
					// child messages and builds any nested child builders on the way.
					response.billerCategory_ = billerCategoryBuilder_.build();
				}
				if ((this.bitField0_ & 4) == 4) {
					// Same handoff for the filter strings: wrap the list as unmodifiable, clear
					// bit 4, and share it with the message, so later builder writes copy first.
					filterProperties_ = new UnmodifiableLazyStringList(filterProperties_);
					this.bitField0_ &= ~4;
				}
				response.filterProperties_ = filterProperties_;
				// Only the sync-time bit is remapped, from builder bit 8 to message bit 2. Builder
				// bits 2 and 4 describe list ownership and never reach the message.
				int resultBits = (fromBits & 8) == 8 ? toBits | 2 : toBits;
				response.billerListSyncTime_ = billerListSyncTime_;
				response.bitField0_ = resultBits;
				onBuilt();
				return response;
			}

			@Override
			public Builder mergeFrom(Message message) {
				// A Response goes through the typed merge below, which shares lists where it can.
				// Any other message type falls back to the descriptor-driven merge of the base
				// class.
				if (message instanceof Response) {
					return mergeFrom((Response) message);
				}
				super.mergeFrom(message);
				return this;
			}

			/**
			 * Merges field by field. A singular field present in response overwrites this
			 * builder's value, while the category and filter lists are appended. Absent singular
			 * fields leave existing values alone, so merging a message that has only a res_code
			 * keeps the current sync time.
			 */
			public Builder mergeFrom(Response response) {
				// The default instance holds no set fields and no list entries, so an identity
				// check skips it: merging it would change nothing.
				if (response == Response.getDefaultInstance()) {
					return this;
				}
				if (response.hasResCode()) {
					setResCode(response.getResCode());
				}
				if (billerCategoryBuilder_ == null) {
					if (!response.billerCategory_.isEmpty()) {
						// If this builder has no categories yet, it points at the other message's
						// immutable list and clears bit 2, which avoids a copy. The first later
						// write copies the list.
						if (billerCategory_.isEmpty()) {
							billerCategory_ = response.billerCategory_;
							bitField0_ &= ~2;
						} else {
							// Otherwise the current list is made private first. The other
							// message's entries are then appended after the existing ones, keeping
							// their order.
							ensureBillerCategoryIsMutable();
							billerCategory_.addAll(response.billerCategory_);
						}
						onChanged();
					}
				} else if (!response.billerCategory_.isEmpty()) {
					// An empty field builder is disposed and replaced by the other message's list,
					// which costs no copy. A new field builder is created again only when
					// alwaysUseFieldBuilders is on.
					if (billerCategoryBuilder_.isEmpty()) {
						billerCategoryBuilder_.dispose();
						billerCategoryBuilder_ = null;
						billerCategory_ = response.billerCategory_;
						bitField0_ &= ~2;
						billerCategoryBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getBillerCategoryFieldBuilder() : null;
					} else {
						// A non-empty field builder appends the incoming messages after its own
						// entries.
						billerCategoryBuilder_.addAllMessages(response.billerCategory_);
					}
				}
				if (!response.filterProperties_.isEmpty()) {
					// Filter strings follow the same rule as the category list: share the other
					// list when this one is empty, otherwise copy and append. Bit 4 marks
					// ownership.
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
				// Unknown fields of the other message are merged in too, so fields this schema
				// does not define survive a trip through the builder.
				mergeUnknownFields(response.getUnknownFields());
				return this;
			}

			/**
			 * Parses a message from the stream and merges it into this builder. If parsing fails
			 * with InvalidProtocolBufferException, the partly read message attached to the
			 * exception is merged first, so fields read before the error stay in the builder; then
			 * the exception is rethrown. This override declares no checked exceptions, so
			 * rethrowUnchecked passes any throwable through unchanged instead of wrapping it.
			 */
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
							// parsePartialFrom does not check required fields, so a stream missing
							// res_code still merges here. build() is where that shows up.
							parsed = Response.PARSER.parsePartialFrom(stream, lite);
						} catch (InvalidProtocolBufferException e) {
							partial = (Response) e.getUnfinishedMessage();
							throw e;
						}
					} catch (Throwable e) {
						// partial is non-null only when the parser attached an unfinished message.
						// Other throwables, such as runtime errors from the constructor, are
						// rethrown without a merge.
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
					throw rethrowUnchecked(undeclared);
				}
			}

			// Rethrows a checked exception without declaring it.
			private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
				// The cast to the type variable is erased at run time, so the original throwable
				// is thrown as it is. The declared RuntimeException return type lets callers write
				// throw rethrowUnchecked(e), so the compiler treats that path as ending.
				throw (T) thrown;
			}

			/**
			 * Applies the same rule as Response.isInitialized but recomputes it on every call,
			 * because the builder can still change. Both required scalars must be set, and each
			 * category must pass its own check. Categories are read through getBillerCategory, so
			 * this works with either the plain list or the field builder.
			 */
			@Override
			public final boolean isInitialized() {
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

			/**
			 * Starts at SUCCESS, matching the message default, so a fresh builder returns SUCCESS
			 * from getResCode while hasResCode is still false.
			 */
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
			 * Rejects null with NullPointerException before touching any state. It then marks bit
			 * 1 and notifies any parent through onChanged.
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
			 * Clears bit 1 and restores SUCCESS. A builder in this state fails build() until
			 * res_code is set again.
			 */
			public Builder clearResCode() {
				bitField0_ = (bitField0_ & ~0x00000001);
				resCode_ = STATUS.SUCCESS;
				onChanged();
				return this;
			}

			/**
			 * Starts as the shared immutable empty list, so the first write must go through
			 * ensureBillerCategoryIsMutable. It is set to null once billerCategoryBuilder_ takes
			 * over.
			 */
			private List<BillerCategory> billerCategory_ = Collections.emptyList();

			/**
			 * Copy-on-write guard. While bit 2 is clear, the list may be shared with a built
			 * message, with the empty default, or with a merged message, so it is copied into a
			 * new ArrayList and bit 2 is set. Later calls see bit 2 and reuse the copy.
			 */
			private void ensureBillerCategoryIsMutable() {
				if ((bitField0_ & 0x00000002) != 0x00000002) {
					billerCategory_ = new ArrayList<BillerCategory>(billerCategory_);
					bitField0_ |= 0x00000002;
				}
			}

			/**
			 * Null until a nested builder is requested or alwaysUseFieldBuilders is on. Once
			 * created, it owns the category list for the rest of this builder's life, except when
			 * mergeFrom swaps an empty one for a shared list.
			 */
			private RepeatedFieldBuilder<BillerCategory, BillerCategory.Builder, BillerCategoryOrBuilder> billerCategoryBuilder_;

			/**
			 * Read-only view of whichever store is active. On the plain-list path it wraps the
			 * current list object, so a view returned before ensureBillerCategoryIsMutable copies
			 * the list keeps pointing at the old one.
			 */
			@Override
			public List<BillerCategory> getBillerCategoryList() {
				if (billerCategoryBuilder_ == null) {
					return Collections.unmodifiableList(billerCategory_);
				} else {
					return billerCategoryBuilder_.getMessageList();
				}
			}

			/**
			 * Counts entries in whichever store is active: the plain list or the field builder.
			 */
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

			/**
			 * Replaces the entry at index. On the plain-list path the list is copied first, so an
			 * index outside 0..size-1 makes ArrayList.set throw IndexOutOfBoundsException after
			 * the copy. A null value is refused before the copy.
			 */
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
			 * Calls build() on the given builder right away. A value missing required fields
			 * therefore throws here, and later edits to that builder do not reach this list.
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

			/**
			 * Appends at the end. Null is refused before the list is copied, so a failed call
			 * leaves the ownership bit unchanged.
			 */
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

			/**
			 * Inserts at index and shifts later entries right. index may equal the current size,
			 * which appends.
			 */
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

			/**
			 * Builds the given builder immediately and appends the result, so an incomplete
			 * category fails here rather than at build().
			 */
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

			/**
			 * Builds the given builder immediately and inserts the result at index.
			 */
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
			 * Makes the list private if needed, then appends every element of values in iteration
			 * order through AbstractMessageLite.Builder.addAll. With a field builder, the messages
			 * are appended there instead.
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

			/**
			 * On the plain-list path this replaces the list with the shared empty list and clears
			 * bit 2. With a field builder, it empties the builder in place, and any child builders
			 * go with it.
			 */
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

			/**
			 * Removes the entry at index and shifts later entries left. On the plain-list path the
			 * list is copied first, even when the index turns out to be invalid.
			 */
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

			/**
			 * Returns an editable builder for an existing entry. Calling this switches category
			 * storage to the field builder for good, so from then on billerCategory_ is null and
			 * every accessor uses billerCategoryBuilder_.
			 */
			public BillerCategory.Builder getBillerCategoryBuilder(
					final int index) {
				return getBillerCategoryFieldBuilder().getBuilder(index);
			}

			/**
			 * Returns the stored message or, with a field builder, the live child builder, so
			 * callers can read current values without forcing a build.
			 */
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

			/**
			 * Appends a child builder seeded from the default category. Its values are read when
			 * buildPartial builds the field builder, so the child needs its required fields before
			 * build().
			 */
			public BillerCategory.Builder addBillerCategoryBuilder() {
				return getBillerCategoryFieldBuilder().addBuilder(
						BillerCategory.getDefaultInstance());
			}

			/**
			 * Inserts a child builder seeded from the default category at index, switching storage
			 * to the field builder.
			 */
			public BillerCategory.Builder addBillerCategoryBuilder(
					final int index) {
				return getBillerCategoryFieldBuilder().addBuilder(
						index, BillerCategory.getDefaultInstance());
			}

			/**
			 * Returns the live list of child builders, which also switches storage to the field
			 * builder.
			 */
			public List<BillerCategory.Builder>
					getBillerCategoryBuilderList() {
				return getBillerCategoryFieldBuilder().getBuilderList();
			}

			/**
			 * Creates the field builder on demand from the current list. It passes whether that
			 * list is privately owned (bit 2), so the field builder knows whether it may modify
			 * the list, along with the parent hook and the clean state. billerCategory_ is nulled
			 * right after, which is why every other method checks billerCategoryBuilder_ before
			 * touching the list.
			 */
			private RepeatedFieldBuilder<BillerCategory, BillerCategory.Builder, BillerCategoryOrBuilder>
					getBillerCategoryFieldBuilder() {
				if (billerCategoryBuilder_ == null) {
					billerCategoryBuilder_ = new RepeatedFieldBuilder<BillerCategory, BillerCategory.Builder, BillerCategoryOrBuilder>(
							billerCategory_,
							((bitField0_ & 0x00000002) == 0x00000002),
							getParentForChildren(),
							isClean());
					billerCategory_ = null;
				}
				return billerCategoryBuilder_;
			}

			/**
			 * Starts as the shared immutable EMPTY list. Bit 4 says whether it has been replaced
			 * by a private copy that may be written to.
			 */
			private LazyStringList filterProperties_ = LazyStringArrayList.EMPTY;

			/**
			 * Same copy-on-write rule as the category list: the current list is copied into a new
			 * LazyStringArrayList, which this builder owns once bit 4 is set.
			 */
			private void ensureFilterPropertiesIsMutable() {
				if ((bitField0_ & 0x00000004) != 0x00000004) {
					filterProperties_ = new com.google.protobuf.LazyStringArrayList(filterProperties_);
					bitField0_ |= 0x00000004;
				}
			}

			/**
			 * Returns a read-only view. The underlying lazy list decodes each element from bytes
			 * to a String when it is first read.
			 */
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
				// Returns the element as UTF-8 bytes. The lazy list converts an element held as a
				// String and caches the result.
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

			/**
			 * Stores the raw bytes. They are decoded to a String only when getFilterProperties
			 * reads them.
			 */
			public Builder addFilterPropertiesBytes(final ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureFilterPropertiesIsMutable();
				filterProperties_.add(value);
				onChanged();
				return this;
			}

			/**
			 * Makes the list private, then appends all values in iteration order.
			 */
			public Builder addAllFilterProperties(
					final Iterable<String> values) {
				ensureFilterPropertiesIsMutable();
				AbstractMessageLite.Builder.addAll(
						values, filterProperties_);
				onChanged();
				return this;
			}

			/**
			 * Drops back to the shared EMPTY list instead of clearing in place, because the
			 * current list may be shared with a built message.
			 */
			public Builder clearFilterProperties() {
				filterProperties_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000004);
				onChanged();
				return this;
			}

			/**
			 * Sync time waiting to be built. Bit 8 of the builder mask records whether it was set.
			 */
			private long billerListSyncTime_;

			@Override
			public boolean hasBillerListSyncTime() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}

			@Override
			public long getBillerListSyncTime() {
				return billerListSyncTime_;
			}

			/**
			 * Marks bit 8, which buildPartial turns into bit 2 of the message. Any long counts as
			 * set, including 0 and negative values.
			 */
			public Builder setBillerListSyncTime(final long value) {
				bitField0_ |= 0x00000008;
				billerListSyncTime_ = value;
				onChanged();
				return this;
			}

			/**
			 * Clears bit 8 and zeroes the value. build() then fails, because the field is
			 * required.
			 */
			public Builder clearBillerListSyncTime() {
				bitField0_ = (bitField0_ & ~0x00000008);
				billerListSyncTime_ = 0L;
				onChanged();
				return this;
			}
		}

		/**
		 * One category inside a Response. category_id, category_name and view_path are required;
		 * category_order and text_disclaimer are optional; biller_list and filter_properties
		 * repeat. The message mask uses bits 1, 2, 4, 8 and 16 for id, order, name, view path and
		 * text disclaimer.
		 */
		public static final class BillerCategory extends GeneratedMessage
				implements BillerCategoryOrBuilder {
			/**
			 * Wire field numbers. The stream constructor's tags are these numbers shifted left by
			 * three plus the wire type; for example, field 5 as a length-delimited value gives tag
			 * 5 * 8 + 2 = 42.
			 */
			public static final int BILLER_LIST_FIELD_NUMBER = 5;
			public static final int CATEGORY_ID_FIELD_NUMBER = 1;
			public static final int CATEGORY_NAME_FIELD_NUMBER = 3;
			public static final int CATEGORY_ORDER_FIELD_NUMBER = 2;
			public static final int FILTER_PROPERTIES_FIELD_NUMBER = 6;
			public static final int TEXT_DISCLAIMER_FIELD_NUMBER = 7;
			public static final int VIEW_PATH_FIELD_NUMBER = 4;
			private static final long serialVersionUID = 0L;
			/**
			 * Parser for top-level parseFrom calls and for the nested reads of Response field 2.
			 */
			public static Parser<BillerCategory> PARSER = new AbstractParser<BillerCategory>() {
				@Override
				public BillerCategory parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
					return new BillerCategory(stream, lite);
				}
			};
			/**
			 * Shared default instance, built with the no-init constructor. Its fields are filled
			 * when the class's static block runs initFields, which Java runs after this field
			 * initializer.
			 */
			private static final BillerCategory defaultInstance = new BillerCategory(true);
			/**
			 * Cached isInitialized result: -1 means not yet computed, 0 means false, 1 means true.
			 * Caching is sound because a built message never changes.
			 */
			private byte memoizedIsInitialized = -1;
			/**
			 * Cached serialized size, -1 until getSerializedSize first runs. writeTo calls that
			 * method before writing, so the value is ready.
			 */
			private int memoizedSerializedSize = -1;
			private int bitField0_;
			/**
			 * String fields like this one hold either a String or the raw ByteString read from the
			 * wire, and the getters convert them in place.
			 */
			private Object textDisclaimer_;
			private LazyStringList filterProperties_;
			private List<BillerData> billerList_;
			private Object viewPath_;
			private Object categoryName_;
			private int categoryOrder_;
			private int categoryId_;
			/**
			 * Fields seen on the wire that this schema does not define. They are kept so writeTo
			 * can emit them again.
			 */
			private final UnknownFieldSet unknownFields;

            /**
             * Mutable collector for a BillerCategory. Bits 1, 2, 4 and 8 match the message. Bit 16
             * marks billerList_ as privately owned and bit 32 marks filterProperties_ the same
             * way. Bit 64 holds text_disclaimer presence, which buildPartial moves to message bit
             * 16. The biller list lives in billerList_ or, after creation, in billerListBuilder_.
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
                    // -5 is ~4 in two's complement, so this clears only the category_name bit. The
                    // value falls back to the default instance's empty name.
                    this.bitField0_ &= -5;
                    this.categoryName_ = getDefaultInstance().getCategoryName();
                    onChanged();
                    return this;
                }

                public BillerCategory.Builder clearCategoryOrder() {
                    // -3 is ~2, so this clears only the category_order bit before zeroing the
                    // value.
                    this.bitField0_ &= -3;
                    this.categoryOrder_ = 0;
                    onChanged();
                    return this;
                }

                public BillerCategory.Builder clearFilterProperties() {
                    this.filterProperties_ = LazyStringArrayList.EMPTY;
                    // -33 is ~32, the filter-list ownership bit, so the next add copies the shared
                    // EMPTY list before writing.
                    this.bitField0_ &= -33;
                    onChanged();
                    return this;
                }

                public BillerCategory.Builder clearTextDisclaimer() {
                    // -65 is ~64, the builder's text_disclaimer bit.
                    this.bitField0_ &= -65;
                    this.textDisclaimer_ = getDefaultInstance().getTextDisclaimer();
                    onChanged();
                    return this;
                }

                public BillerCategory.Builder clearViewPath() {
                    // -9 is ~8, the view_path bit. The value returns to the default instance's
                    // empty string.
                    this.bitField0_ &= -9;
                    this.viewPath_ = BillerCategory.getDefaultInstance().getViewPath();
                    onChanged();
                    return this;
                }

                @Override
                public BillerData getBillerList(int index) {
                    // Once created, the field builder replaces the plain list, so each biller
                    // accessor picks whichever store is active.
                    if (this.billerListBuilder_ == null) {
                        return this.billerList_.get(index);
                    }
                    return this.billerListBuilder_.getMessage(index);
                }

                /**
                 * Forces creation of the field builder and returns the child builder at index. The
                 * plain list is gone after this call.
                 */
                public BillerData.Builder getBillerListBuilder(int index) {
                    return (BillerData.Builder) getBillerListFieldBuilder().getBuilder(index);
                }

                /**
                 * Returns the live child builders, switching storage to the field builder.
                 */
                public List<BillerData.Builder> getBillerListBuilderList() {
                    return getBillerListFieldBuilder().getBuilderList();
                }

                /**
                 * Counts entries in whichever store is active.
                 */
                @Override
                public int getBillerListCount() {
                    if (this.billerListBuilder_ == null) {
                        return this.billerList_.size();
                    }
                    return this.billerListBuilder_.getCount();
                }

                /**
                 * Read-only view of the active store. On the plain-list path it wraps the current
                 * list object, which a later copy-on-write replaces.
                 */
                @Override
                public List<BillerData> getBillerListList() {
                    if (this.billerListBuilder_ == null) {
                        return Collections.unmodifiableList(this.billerList_);
                    }
                    return this.billerListBuilder_.getMessageList();
                }

                /**
                 * Returns the stored message, or the live child builder when a field builder
                 * exists.
                 */
                @Override
                public BillerDataOrBuilder getBillerListOrBuilder(int index) {
                    if (this.billerListBuilder_ == null) {
                        return this.billerList_.get(index);
                    }
                    return this.billerListBuilder_.getMessageOrBuilder(index);
                }

                /**
                 * Gives a message-or-builder view of every entry without building anything.
                 */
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

                /**
                 * Decodes a stored ByteString once and replaces it with the String, so later reads
                 * return the cached value. Unlike the message's getter, no UTF-8 validity check
                 * decides whether to cache.
                 */
                @Override
                public String getCategoryName() {
                    Object ref = this.categoryName_;
                    if (!(ref instanceof String)) {
                        String s = ((ByteString) ref).toStringUtf8();
                        this.categoryName_ = s;
                        return s;
                    }
                    return (String) ref;
                }

                /**
                 * The reverse conversion: a stored String is encoded as UTF-8 once and the bytes
                 * are kept. The field therefore switches between the two forms depending on which
                 * getter ran last.
                 */
                @Override
                public ByteString getCategoryNameBytes() {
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

                /**
                 * Presence bits of this builder: 1 for category_id, 2 for category_order, 4 for
                 * category_name, 8 for view_path. text_disclaimer uses 64, and bits 16 and 32 mean
                 * list ownership, not presence.
                 */
                @Override
                public boolean hasCategoryId() {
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
                    // Builder bit 64, which buildPartial copies to message bit 16.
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

                /**
                 * Checked on every call, since the builder can change. category_id, category_name
                 * and view_path must be set, and each biller must pass BillerData.isInitialized.
                 * category_order, text_disclaimer and the filter strings are not required.
                 */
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

                /**
                 * Removes by index. On the plain-list path the list is copied first, so an invalid
                 * index fails after the copy.
                 */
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

                /**
                 * Sets bit 1. Any int counts as present, 0 included, and presence is what the
                 * required-field check looks at.
                 */
                public BillerCategory.Builder setCategoryId(int value) {
                    this.bitField0_ |= 0x1;
                    this.categoryId_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Null is refused before the mask changes. setCategoryNameBytes stores raw bytes
                 * instead, which are decoded only when read.
                 */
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

                /**
                 * Makes the list private, then replaces a filter string in place. An invalid index
                 * throws from the list after the copy.
                 */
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
                 * Starts every string field at the empty string and both lists at shared empty
                 * instances. These match the message's initFields, so an unset field reads the
                 * same from the builder and from the message.
                 */
                private Builder() {
                    this.categoryName_ = "";
                    this.viewPath_ = "";
                    this.billerList_ = Collections.emptyList();
                    this.filterProperties_ = LazyStringArrayList.EMPTY;
                    this.textDisclaimer_ = "";
                    maybeForceBuilderInitialization();
                }

                /**
                 * Throws the uninitialized-message exception when a required field is missing here
                 * or in any biller. buildPartial skips that check.
                 */
                @Override
                public BillerCategory build() {
                    BillerCategory result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * Copies each field into a new message. Bits 1, 2, 4 and 8 pass through unchanged,
                 * while builder bit 64 becomes message bit 16. Example: a builder mask of 0x45
                 * (id, name, text disclaimer) gives a message mask of 1 | 4 | 16 = 21.
                 */
                @Override
                public BillerCategory buildPartial() {
                    BillerCategory result = new BillerCategory(this);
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
                    // Without a field builder, the list is handed over as an unmodifiable wrapper
                    // and bit 16 is dropped. A later edit through this builder copies first and
                    // leaves the built message untouched.
                    if (this.billerListBuilder_ == null) {
                        if ((this.bitField0_ & 0x10) == 16) {
                            this.billerList_ = Collections.unmodifiableList(this.billerList_);
                            this.bitField0_ &= -17;
                        }
                        result.billerList_ = this.billerList_;
                    } else {
                        result.billerList_ = this.billerListBuilder_.build();
                    }
                    // Filter strings get the same handoff, with bit 32 marking ownership.
                    if ((this.bitField0_ & 0x20) == 32) {
                        this.filterProperties_ = new UnmodifiableLazyStringList(this.filterProperties_);
                        this.bitField0_ &= -33;
                    }
                    result.filterProperties_ = this.filterProperties_;
                    if ((from_bitField0_ & 0x40) == 64) {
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

                /**
                 * Resets every value and all seven presence or ownership bits. If a biller field
                 * builder exists, it is emptied in place rather than discarded.
                 */
                @Override
                public BillerCategory.Builder clear() {
                    super.clear();
                    this.categoryId_ = 0;
                    this.bitField0_ &= -2;
                    this.categoryOrder_ = 0;
                    this.bitField0_ &= -3;
                    this.categoryName_ = "";
                    this.bitField0_ &= -5;
                    this.viewPath_ = "";
                    this.bitField0_ &= -9;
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

                /**
                 * Inserts at index. Null is refused on the plain-list path before the list is
                 * copied.
                 */
                public BillerCategory.Builder addBillerList(int index, BillerData value) {
                    if (this.billerListBuilder_ == null) {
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
                    // Builds a partial copy and merges it into a new builder. Both builders then
                    // share the frozen lists and copy on their next write.
                    return BillerCategory.Builder.create().mergeFrom(buildPartial());
                }

                @Override
                public BillerCategory.Builder mergeFrom(Message other) {
                    // Typed merge for a BillerCategory; anything else goes to the base class's
                    // descriptor-driven merge.
                    if ((other instanceof BillerCategory)) {
                        return mergeFrom((BillerCategory) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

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

                private Builder(GeneratedMessage.BuilderParent parent) {
                    super(parent);
                    this.categoryName_ = "";
                    this.viewPath_ = "";
                    this.billerList_ = Collections.emptyList();
                    this.filterProperties_ = LazyStringArrayList.EMPTY;
                    this.textDisclaimer_ = "";
                    maybeForceBuilderInitialization();
                }

                /**
                 * Overwrites singular fields present in other and appends its billers and filter
                 * strings. For string fields the raw stored object, String or ByteString, is
                 * copied directly, so the merge decodes nothing.
                 */
                public BillerCategory.Builder mergeFrom(BillerCategory other) {
                    // Identity check against the default instance, which has nothing to merge.
                    if (other == BillerCategory.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasCategoryId()) {
                        setCategoryId(other.getCategoryId());
                    }
                    if (other.hasCategoryOrder()) {
                        setCategoryOrder(other.getCategoryOrder());
                    }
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
                            // With no billers yet, the other list is shared instead of copied and
                            // ownership bit 16 is cleared, so the first later write copies.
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
                        // An empty field builder is disposed and the other list adopted directly,
                        // which avoids a copy. The field builder is recreated only when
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
                        // Filter strings use the same share-or-append rule, with bit 32 for
                        // ownership.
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
                        // text_disclaimer presence goes into builder bit 64, the bit buildPartial
                        // maps to message bit 16.
                        this.bitField0_ |= 64;
                        this.textDisclaimer_ = other.textDisclaimer_;
                        onChanged();
                    }
                    // Merges the other message's unknown fields into this builder's set.
                    mergeUnknownFields(other.getUnknownFields());
                    return this;
                }

                /**
                 * Builds the given builder immediately. A BillerData lacking required fields
                 * throws here, and later edits to that builder do not show up in this list.
                 */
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

                /**
                 * Builds the given builder immediately and inserts the result at index.
                 */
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
        /**
         * Descriptor of BillerCategory, the first nested type of Response, as set by the
         * descriptor assigner.
         */
        public static final Descriptors.Descriptor
            getDescriptor() {
          return ProtoBillerList.internal_static_upay_Response_BillerCategory_descriptor;
        }
        /**
         * Creates the biller field builder at once when the runtime's alwaysUseFieldBuilders flag
         * is on.
         */
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessage.alwaysUseFieldBuilders) {
            getBillerListFieldBuilder();
          }
        }
        private static Builder create() {
          return new Builder();
        }

        /**
         * Unlike the other stream merges, this one declares IOException and relies on finally. On
         * success parsedMessage is the full message; on InvalidProtocolBufferException it is the
         * unfinished message attached to the exception. Either one is merged before the method
         * returns or the exception propagates. Other exceptions propagate with nothing merged,
         * because parsedMessage is still null.
         */
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          ProtoBillerList.Response.BillerCategory parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ProtoBillerList.Response.BillerCategory) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        /**
         * <code>required int32 category_id = 1;</code>
         */
        public Builder clearCategoryId() {
          // Clears bit 1 and zeroes the id. The builder then fails build() until a new id is set.
          bitField0_ = (bitField0_ & ~0x00000001);
          categoryId_ = 0;
          onChanged();
          return this;
        }
        /**
         * Copy-on-write guard for the biller list, using bit 16. The first write after sharing or
         * clearing copies the list into a new ArrayList.
         */
        private void ensureBillerListIsMutable() {
          if (!((bitField0_ & 0x00000010) == 0x00000010)) {
            billerList_ = new ArrayList<ProtoBillerList.Response.BillerCategory.BillerData>(billerList_);
            bitField0_ |= 0x00000010;
           }
        }
        /**
         * <code>repeated .upay.Response.BillerCategory.BillerData biller_list = 5;</code>
         */
        public Builder addBillerList(ProtoBillerList.Response.BillerCategory.BillerData value) {
          // Null is refused on the plain-list path before any copy; with a field builder the
          // message is appended there.
          if (billerListBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureBillerListIsMutable();
            billerList_.add(value);
            onChanged();
          } else {
            billerListBuilder_.addMessage(value);
          }
          return this;
        }
        /**
         * <code>repeated .upay.Response.BillerCategory.BillerData biller_list = 5;</code>
         */
        public Builder addAllBillerList(
            Iterable<? extends ProtoBillerList.Response.BillerCategory.BillerData> values) {
          if (billerListBuilder_ == null) {
            ensureBillerListIsMutable();
            // super.addAll resolves to the static helper inherited from
            // AbstractMessageLite.Builder, which appends each element of values to the now-private
            // list.
            super.addAll(values, billerList_);
            onChanged();
          } else {
            billerListBuilder_.addAllMessages(values);
          }
          return this;
        }
        /**
         * <code>repeated .upay.Response.BillerCategory.BillerData biller_list = 5;</code>
         */
        public Builder clearBillerList() {
          // On the plain-list path the list is replaced by the shared empty list and bit 16 is
          // cleared. With a field builder, it is emptied in place.
          if (billerListBuilder_ == null) {
            billerList_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
          } else {
            billerListBuilder_.clear();
          }
          return this;
        }
        /**
         * <code>repeated .upay.Response.BillerCategory.BillerData biller_list = 5;</code>
         */
        public ProtoBillerList.Response.BillerCategory.BillerData.Builder addBillerListBuilder() {
          // Appends a child builder seeded from BillerData's default instance. Its four required
          // fields must be set before the category can pass build().
          return getBillerListFieldBuilder().addBuilder(
              ProtoBillerList.Response.BillerCategory.BillerData.getDefaultInstance());
        }
        private RepeatedFieldBuilder<
            ProtoBillerList.Response.BillerCategory.BillerData, ProtoBillerList.Response.BillerCategory.BillerData.Builder, ProtoBillerList.Response.BillerCategory.BillerDataOrBuilder> 
            getBillerListFieldBuilder() {
          // Creates the field builder from the current list and uses bit 16 to tell it whether the
          // list is privately owned. billerList_ is then nulled, so no code path keeps writing to
          // the old list.
          if (billerListBuilder_ == null) {
            billerListBuilder_ = new RepeatedFieldBuilder<
                ProtoBillerList.Response.BillerCategory.BillerData, ProtoBillerList.Response.BillerCategory.BillerData.Builder, ProtoBillerList.Response.BillerCategory.BillerDataOrBuilder>(
                    billerList_,
                    ((bitField0_ & 0x00000010) == 0x00000010),
                    getParentForChildren(),
                    isClean());
            billerList_ = null;
          }
          return billerListBuilder_;
        }
        /**
         * Copy-on-write guard for the filter strings, using bit 32.
         */
        private void ensureFilterPropertiesIsMutable() {
          if (!((bitField0_ & 0x00000020) == 0x00000020)) {
            filterProperties_ = new LazyStringArrayList(filterProperties_);
            bitField0_ |= 0x00000020;
           }
        }
        /**
         * <code>repeated string filter_properties = 6;</code>
         */
        public Builder addFilterProperties(
            String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  ensureFilterPropertiesIsMutable();
          filterProperties_.add(value);
          onChanged();
          return this;
        }
        /**
         * <code>repeated string filter_properties = 6;</code>
         */
        public Builder addAllFilterProperties(
            Iterable<String> values) {
          ensureFilterPropertiesIsMutable();
          // Makes the list private, then appends every value through the inherited static addAll
          // helper.
          super.addAll(values, filterProperties_);
          onChanged();
          return this;
        }
        /**
         * <code>repeated string filter_properties = 6;</code>
         */
        public Builder addFilterPropertiesBytes(
            ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  ensureFilterPropertiesIsMutable();
          // Stores the raw bytes, which are decoded only when the string is read.
          filterProperties_.add(value);
          onChanged();
          return this;
        }
            }

      /**
       * One biller inside a category. biller_id, is_bbps_biller, biller_name and should_fetch are
       * required. The other fields are optional, except search_keyword strings and field_details
       * messages, which repeat. The message mask gives bits 1 through 256 to the nine singular
       * fields in field-number order, skipping the two repeated fields.
       */
      public static final class BillerData
          extends GeneratedMessage
          implements BillerDataOrBuilder {
        /**
         * Parser used by BillerData.parseFrom and by BillerCategory's stream constructor for each
         * field 5 entry.
         */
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
         * Reads tags until the stream ends. Each tag is the field number times eight plus the wire
         * type, so 8 is field 1 as a varint and 26 is field 3 as length-delimited bytes. Strings
         * are stored as raw ByteString and decoded on first read. Repeated entries are appended to
         * lists created on their first occurrence.
         */
        private BillerData(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          // Sets every field to its default first, so fields missing from the stream read as 0,
          // false, the empty string or an empty list.
          initFields();
          UnknownFieldSet.Builder unknownFields =
              UnknownFieldSet.newBuilder();
          // Local mask recording which repeated lists were created during this parse. Its bits 64
          // and 256 have nothing to do with the presence bits of the same value in bitField0_.
          int mutable_bitField0_ = 0;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at the end of input, which ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 as a varint: the int32 is read and presence bit 1 is set.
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
                  // The first field 7 entry replaces the shared EMPTY default with a new list, so
                  // entries never go into the shared instance. Each later occurrence adds one
                  // keyword.
                  if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                    searchKeyword_ = new LazyStringArrayList();
                    mutable_bitField0_ |= 0x00000040;
                  }
                  searchKeyword_.add(input.readBytes());
                  break;
                }
                case 66: {
                  bitField0_ |= 0x00000040;
                  errorInfo_ = input.readBytes();
                  break;
                }
                // Tag 74 is field 9, length-delimited. Each occurrence is parsed as a nested
                // FieldDetail with that type's parser and appended.
                case 74: {
                  if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                    fieldDetails_ = new ArrayList<FieldDetail>();
                    mutable_bitField0_ |= 0x00000100;
                  }
                  fieldDetails_.add(input.readMessage(FieldDetail.PARSER, extensionRegistry));
                  break;
                }
                // Tag 80 is field 10 as a varint. It maps to message bit 128, not to 512 as in the
                // builder.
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
                // Any other tag, including fields from a newer schema, goes into the unknown-field
                // set. parseUnknownField returns false on an end-group tag, which ends this
                // message.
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
            // Attaches this half-filled message to the exception, so callers can merge what was
            // read.
            throw e.setUnfinishedMessage(this);
          } catch (IOException e) {
            // Plain I/O failures are wrapped as InvalidProtocolBufferException, with the same
            // unfinished-message attachment.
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
            // Built in finally, so the unknown fields are set even on the unfinished message
            // handed out by a failed parse.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
          }
        }

        /**
         * Mutable collector for a BillerData. Mask bits: 1 id, 2 is_bbps_biller, 4 name, 8 logo
         * URL, 0x10 should_fetch, 0x20 disclaimer, 0x40 search-keyword list owned, 0x80 error
         * info, 0x100 field-detail list owned, 0x200 can_raise_dispute, 0x400
         * show_generate_bill_checkbox. buildPartial moves the last three presence bits to 0x40,
         * 0x80 and 0x100 of the message.
         */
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
          /**
           * String fields start as empty strings and later hold either a String or a ByteString,
           * which the getters convert.
           */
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
           * Copy-on-write guard for field details, using bit 0x100. The shared empty list, or a
           * list shared from a merged message, is copied into a new ArrayList first.
           */
          private void ensureFieldDetailsIsMutable() {
            if ((bitField0_ & 0x100) != 256) {
              fieldDetails_ = new ArrayList<>(fieldDetails_);
              bitField0_ |= 0x100;
            }
          }

          /**
           * Copy-on-write guard for search keywords, using bit 0x40.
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
           * Creates the field-detail field builder from the current list, with bit 0x100 as the
           * ownership flag. fieldDetails_ is then nulled, so all later access goes through the
           * field builder.
           */
          private RepeatedFieldBuilder<FieldDetail, FieldDetail.Builder, FieldDetailOrBuilder> getFieldDetailsFieldBuilder() {
            if (fieldDetailsBuilder_ == null) {
              fieldDetailsBuilder_ = new RepeatedFieldBuilder<>(fieldDetails_,
                  (bitField0_ & 0x100) == 256, getParentForChildren(), isClean());
              fieldDetails_ = null;
            }
            return fieldDetailsBuilder_;
          }

          private void maybeForceBuilderInitialization() {
            if (GeneratedMessage.alwaysUseFieldBuilders) {
              getFieldDetailsFieldBuilder();
            }
          }

          public BillerData.Builder addAllFieldDetails(Iterable<? extends FieldDetail> values) {
            // Reads the field into a local with the same name, which shadows the field for the
            // rest of the method. The branch logic matches the other list methods.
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

          /**
           * Makes the list private, then appends every keyword in iteration order.
           */
          public BillerData.Builder addAllSearchKeyword(Iterable<String> values) {
            ensureSearchKeywordIsMutable();
            AbstractMessageLite.Builder.addAll(values, searchKeyword_);
            onChanged();
            return this;
          }

          /**
           * Null is refused on the plain-list path before the list is copied.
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

          /**
           * Switches field-detail storage to the field builder and appends a child builder seeded
           * from the default FieldDetail. FieldDetail has no required fields, so an untouched
           * child still builds.
           */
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
            // Clears bit 1, the required biller_id, so build() fails until it is set again.
            bitField0_ &= ~1;
            billerId_ = 0;
            onChanged();
            return this;
          }

          public BillerData.Builder clearBillerLogoUrl() {
            bitField0_ &= ~8;
            // Resets to the default instance's value, the empty string set by initFields.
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

          public BillerData.Builder clearCanRaiseDispute() {
            // Builder bit 0x200, which buildPartial maps to message bit 0x80.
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
            // Builder bit 0x80 is error_info; the message keeps this field in bit 0x40.
            bitField0_ &= ~0x80;
            errorInfo_ = BillerData.getDefaultInstance().getErrorInfo();
            onChanged();
            return this;
          }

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
            // Builder bit 0x400; the message uses bit 0x100.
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
           * Decodes stored bytes once and caches the String. The Bytes getter below does the
           * opposite, so the stored form follows the last getter called.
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

          /**
           * Forces the field builder into use and returns the child builder at index.
           */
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

          /**
           * Returns the stored message, or the live child builder once a field builder exists.
           */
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

          /**
           * 0x200 is 512, the builder's can_raise_dispute bit.
           */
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
            // 0x400 is 1024, the builder's show_generate_bill_checkbox bit.
            return (bitField0_ & 0x400) == 1024;
          }

          @Override
          protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoBillerList.internal_static_upay_Response_BillerCategory_BillerData_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    BillerData.class, BillerData.Builder.class);
          }

                    /**
                     * Rechecked on each call: the four required fields must be set. Field details
                     * are not checked, because FieldDetail.isInitialized always returns true.
                     */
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

                    /**
                     * Removes by index. On the plain-list path the list is copied first.
                     */
                    public BillerData.Builder removeFieldDetails(int index) {
                        if (fieldDetailsBuilder_ == null) {
                            ensureFieldDetailsIsMutable();
                            fieldDetails_.remove(index);
                            onChanged();
                        } else {
                            fieldDetailsBuilder_.remove(index);
                        }
                        return this;
                    }

                    /**
                     * Any int counts as present once bit 1 is set, so 0 is an acceptable biller
                     * id.
                     */
                    public BillerData.Builder setBillerId(int value) {
                        bitField0_ |= 0x1;
                        billerId_ = value;
                        onChanged();
                        return this;
                    }

                    public BillerData.Builder setBillerLogoUrl(String value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 0x8;
                        billerLogoUrl_ = value;
                        onChanged();
                        return this;
                    }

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

                    /**
                     * Marks required field 2 as present; false counts as set too.
                     */
                    public BillerData.Builder setIsBbpsBiller(boolean value) {
                        bitField0_ |= 0x2;
                        isBbpsBiller_ = value;
                        onChanged();
                        return this;
                    }

                    public BillerData.Builder setSearchKeyword(int index, String value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureSearchKeywordIsMutable();
                        searchKeyword_.set(index, value);
                        onChanged();
                        return this;
                    }

                    /**
                     * Marks required field 5; both true and false satisfy isInitialized.
                     */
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
                     * The field initializers have already set the defaults; this only creates the
                     * field-detail field builder when the runtime flag asks for it.
                     */
                    private Builder() {
                        maybeForceBuilderInitialization();
                    }

                    /**
                     * Fails with the uninitialized-message exception when any of the four required
                     * fields is missing.
                     */
                    @Override
                    public BillerData build() {
                        BillerData result = buildPartial();
                        if (!result.isInitialized()) {
                            throw AbstractMessage.Builder.newUninitializedMessageException(result);
                        }
                        return result;
                    }

                    /**
                     * Copies each field into a new message and rebuilds the presence mask.
                     * Example: a builder mask of 0x297 (id, is_bbps_biller, name, should_fetch,
                     * error_info, can_raise_dispute) becomes 0xD7 in the message, because 0x80
                     * moves to 0x40 and 0x200 to 0x80 while the low bits stay.
                     */
                    @Override
                    public BillerData buildPartial() {
                        BillerData result = new BillerData(this);
                        int fromBitField = bitField0_;
                        int toBitField = 0;
                        if ((fromBitField & 0x1) == 0x1) {
                            toBitField |= 0x1;
                        }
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
                        // Hands the keyword list over as unmodifiable and drops bit 0x40.
                        // fromBitField was copied before this, so clearing the ownership bit does
                        // not disturb the presence mapping.
                        if ((bitField0_ & 0x40) == 0x40) {
                            searchKeyword_ = new UnmodifiableLazyStringList(searchKeyword_);
                            bitField0_ &= ~0x40;
                        }
                        result.searchKeyword_ = searchKeyword_;
                        if ((fromBitField & 0x80) == 0x80) {
                            toBitField |= 0x40;
                        }
                        result.errorInfo_ = errorInfo_;
                        // Field details get the same handoff, with bit 0x100, or are built from
                        // the field builder when one exists.
                        if (fieldDetailsBuilder_ == null) {
                            if ((bitField0_ & 0x100) == 0x100) {
                                fieldDetails_ = Collections.unmodifiableList(fieldDetails_);
                                bitField0_ &= ~0x100;
                            }
                            result.fieldDetails_ = fieldDetails_;
                        } else {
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
                        result.bitField0_ = toBitField;
                        onBuilt();
                        return result;
                    }

                    @Override
                    public BillerData getDefaultInstanceForType() {
                        return BillerData.getDefaultInstance();
                    }

                    /**
                     * Inserts a default child builder at index, switching storage to the field
                     * builder.
                     */
                    public FieldDetail.Builder addFieldDetailsBuilder(int index) {
                        return getFieldDetailsFieldBuilder()
                                .addBuilder(index, FieldDetail.getDefaultInstance());
                    }

                    /**
                     * Resets every value and clears all eleven mask bits. If a field-detail field
                     * builder exists, it is emptied in place.
                     */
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

                    /**
                     * Freezes this builder's lists through buildPartial and merges the result into
                     * a fresh builder. Both then share the frozen lists and copy on their next
                     * write.
                     */
                    @Override
                    public BillerData.Builder clone() {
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

                    /**
                     * Builds the given builder at once and stores the result; later edits to that
                     * builder are not seen here.
                     */
                    public BillerData.Builder setFieldDetails(int index, FieldDetail.Builder builder) {
                        if (fieldDetailsBuilder_ == null) {
                            ensureFieldDetailsIsMutable();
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
                     * Overwrites singular fields present in other and appends keywords and field
                     * details. String fields copy the raw stored object without decoding; the
                     * other fields go through their setters.
                     */
                    public BillerData.Builder mergeFrom(BillerData other) {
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
                        if (!other.searchKeyword_.isEmpty()) {
                            // With no keywords yet, this shares the other list and clears bit
                            // 0x40, so the next write copies.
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
                            // An empty field builder is disposed and the other list adopted
                            // without a copy. A new field builder is made only when
                            // alwaysUseFieldBuilders is on.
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

                    /**
                     * Parses from the stream and merges the result. On
                     * InvalidProtocolBufferException, the unfinished message is merged before the
                     * exception is rethrown, unchanged but undeclared, through sneakyThrow.
                     */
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
                                    // parsePartialFrom skips the required-field check, so missing
                                    // required fields only show up at build().
                                    parsed = BillerData.PARSER.parsePartialFrom(input, extensionRegistry);
                                } catch (InvalidProtocolBufferException e) {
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
                            throw sneakyThrow(thrown);
                        }
                    }

                    // Rethrows a checked exception without declaring it.
                    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        // The cast is erased, so the original throwable is thrown as it is. The
                        // RuntimeException return type lets the caller use a throw statement.
                        throw (T) thrown;
                    }
        }

                /**
                 * Describes one input field of a biller. Every field is optional, so isInitialized
                 * always passes. The mask gives bits 1 through 0x400 to fields 1 through 11 in
                 * order, and the builder uses the same layout. Unlike the outer messages'
                 * builders, the message getters here cache a decoded string only when the bytes
                 * are valid UTF-8.
                 */
                public static final class FieldDetail extends
                        GeneratedMessage implements FieldDetailOrBuilder {
                    /**
                     * Field numbers. The stream constructor's tags are these numbers times eight
                     * plus the wire type, so crop_length (field 11, varint) arrives as tag 88.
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
                    /**
                     * Initial parser. The class's static block later assigns PARSER a second
                     * parser that builds FieldDetail through the same stream constructor.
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
                     * Default instance created without field initialization; the static block
                     * calls initFields on it.
                     */
                    private static final FieldDetail defaultInstance = new FieldDetail(true);
                    private byte memoizedIsInitialized = -1;
                    private int memoizedSerializedSize = -1;
                    private int bitField0_;
                    private int cropLength_;
                    private boolean showContact_;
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

                    /**
                     * Used only for the default instance. Unknown fields start empty, and
                     * initFields sets the field values later.
                     */
                    private FieldDetail(boolean noInit) {
                        super();
                        this.unknownFields = UnknownFieldSet.getDefaultInstance();
                    }

                    /**
                     * Reads tags until end of input. Any failure gets this half-built message
                     * attached before the exception leaves the loop, and the unknown-field set is
                     * stored whether parsing ends normally or not. The outer catch rethrows
                     * through sneakyThrow, because the constructor declares no checked exceptions.
                     */
                    private FieldDetail(CodedInputStream stream, ExtensionRegistryLite registry) {
                        super();
                        try {
                            this.initFields();
                            UnknownFieldSet.Builder unknownBuilder =
                                    UnknownFieldSet.newBuilder();
                            boolean done = false;
                            while(!done) {
                                try {
                                    try {
                                        int tag = stream.readTag();
                                        switch(tag) {
                                            case 0: {
                                                done = true;
                                                break;
                                            }
                                            case 10: {
                                                this.bitField0_ |= 1;
                                                this.paramName_ = stream.readBytes();
                                                break;
                                            }
                                            // Tag 16 is field 2 as a varint. readEnum returns the
                                            // raw number, which DataType.valueOf maps to a
                                            // constant or to null.
                                            case 16: {
                                                int rawValue = stream.readEnum();
                                                DataType type = DataType.valueOf(rawValue);
                                                if(type != null) {
                                                    // A known value sets presence bit 2. With an unknown
                                                    // number the field stays absent and dataType_ keeps
                                                    // ALPHANUMERIC.
                                                    this.bitField0_ |= 2;
                                                    this.dataType_ = type;
                                                    break;
                                                }

                                                // unknown enum values are kept as unknown fields
                                                unknownBuilder.mergeVarintField(2, rawValue);
                                                break;
                                            }
                                            case 24: {
                                                this.bitField0_ |= 4;
                                                this.isOptional_ = stream.readBool();
                                                break;
                                            }
                                            case 34: {
                                                this.bitField0_ |= 8;
                                                this.validationRegex_ = stream.readBytes();
                                                break;
                                            }
                                            case 42: {
                                                this.bitField0_ |= 16;
                                                this.label_ = stream.readBytes();
                                                break;
                                            }
                                            case 50: {
                                                this.bitField0_ |= 32;
                                                this.placeholder_ = stream.readBytes();
                                                break;
                                            }
                                            case 58: {
                                                this.bitField0_ |= 64;
                                                this.fieldInfo_ = stream.readBytes();
                                                break;
                                            }
                                            case 66: {
                                                this.bitField0_ |= 0x80;
                                                this.helpText_ = stream.readBytes();
                                                break;
                                            }
                                            case 74: {
                                                this.bitField0_ |= 0x100;
                                                this.helpUrl_ = stream.readBytes();
                                                break;
                                            }
                                            case 80: {
                                                this.bitField0_ |= 0x200;
                                                this.showContact_ = stream.readBool();
                                                break;
                                            }
                                            case 88: {
                                                this.bitField0_ |= 0x400;
                                                this.cropLength_ = stream.readInt32();
                                                break;
                                            }
                                            // Unhandled tags are kept as unknown fields. A false
                                            // result from parseUnknownField ends the message at an
                                            // end-group tag.
                                            default: {
                                                if(!this.parseUnknownField(stream, unknownBuilder,
                                                        registry, tag)) {
                                                    done = true;
                                                }
                                                break;
                                            }
                                        }
                                    }
                                    catch(InvalidProtocolBufferException e) {
                                        throw e.setUnfinishedMessage(this);
                                    }
                                    catch(IOException e) {
                                        throw new InvalidProtocolBufferException(
                                                e.getMessage()).setUnfinishedMessage(this);
                                    }
                                }
                                catch(Throwable e) {
                                    // Stores the unknown fields collected so far before
                                    // rethrowing, so the unfinished message attached to the
                                    // exception keeps them.
                                    this.unknownFields = unknownBuilder.build();
                                    this.makeExtensionsImmutable();
                                    throw e;
                                }
                            }

                            this.unknownFields = unknownBuilder.build();
                            this.makeExtensionsImmutable();
                        }
                        catch(Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }

                    /**
                     * Used by buildPartial. It takes the builder's unknown fields; the builder
                     * assigns all other fields.
                     */
                    private FieldDetail(GeneratedMessage.Builder<?> builder) {
                        super(builder);
                        this.unknownFields = builder.getUnknownFields();
                    }

                    // Rethrows any throwable, checked or not, without wrapping it.
                    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }

                    public static FieldDetail getDefaultInstance() {
                        return defaultInstance;
                    }

                    /**
                     * Defaults returned for absent fields: empty strings, ALPHANUMERIC, false and
                     * 0.
                     */
                    private void initFields() {
                        this.paramName_ = "";
                        this.dataType_ = DataType.ALPHANUMERIC;
                        this.isOptional_ = false;
                        this.validationRegex_ = "";
                        this.label_ = "";
                        this.placeholder_ = "";
                        this.fieldInfo_ = "";
                        this.helpText_ = "";
                        this.helpUrl_ = "";
                        this.showContact_ = false;
                        this.cropLength_ = 0;
                    }

                    public static FieldDetail.Builder newBuilder() {
                        return FieldDetail.Builder.create();
                    }

                    /**
                     * Returns a new builder pre-filled by merging detail.
                     */
                    public static FieldDetail.Builder newBuilder(FieldDetail detail) {
                        return newBuilder().mergeFrom(detail);
                    }

                    /**
                     * Reads a varint length prefix and then exactly that many bytes as one
                     * message, so several messages can follow each other on one stream.
                     */
                    public static FieldDetail parseDelimitedFrom(InputStream stream)
                            throws InvalidProtocolBufferException {
                        return PARSER.parseDelimitedFrom(stream);
                    }

                    public static FieldDetail parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry)
                            throws InvalidProtocolBufferException {
                        return PARSER.parseDelimitedFrom(stream, registry);
                    }

                    /**
                     * The parseFrom overloads reject input missing required fields; FieldDetail
                     * declares none, so that check always passes. Every input form goes through
                     * PARSER.
                     */
                    public static FieldDetail parseFrom(ByteString data) throws InvalidProtocolBufferException {
                        return PARSER.parseFrom(data);
                    }

                    public static FieldDetail parseFrom(ByteString data, ExtensionRegistryLite registry)
                            throws InvalidProtocolBufferException {
                        return PARSER.parseFrom(data, registry);
                    }

                    public static FieldDetail parseFrom(byte[] data) throws InvalidProtocolBufferException {
                        return PARSER.parseFrom(data);
                    }

                    public static FieldDetail parseFrom(byte[] data, ExtensionRegistryLite registry)
                            throws InvalidProtocolBufferException {
                        return PARSER.parseFrom(data, registry);
                    }

                    public static FieldDetail parseFrom(InputStream stream) throws InvalidProtocolBufferException {
                        return PARSER.parseFrom(stream);
                    }

                    public static FieldDetail parseFrom(InputStream stream, ExtensionRegistryLite registry)
                            throws InvalidProtocolBufferException {
                        return PARSER.parseFrom(stream, registry);
                    }

                    public static FieldDetail parseFrom(CodedInputStream stream) throws InvalidProtocolBufferException {
                        return PARSER.parseFrom(stream);
                    }

                    public static FieldDetail parseFrom(CodedInputStream stream, ExtensionRegistryLite registry)
                            throws InvalidProtocolBufferException {
                        return PARSER.parseFrom(stream, registry);
                    }

                    @Override
                    public FieldDetail getDefaultInstanceForType() {
                        return defaultInstance;
                    }

                    @Override
                    public FieldDetail.Builder toBuilder() {
                        return newBuilder(this);
                    }

                    @Override
                    public FieldDetail.Builder newBuilderForType() {
                        return newBuilder();
                    }

                    /**
                     * Creates a builder attached to a parent builder, used when this message is
                     * edited as a child through BillerData.Builder's field builder.
                     */
                    @Override
                    protected FieldDetail.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
                        return new FieldDetail.Builder(parent);
                    }

                    @Override
                    public int getCropLength() {
                        return this.cropLength_;
                    }

                    @Override
                    public DataType getDataType() {
                        return this.dataType_;
                    }

                    public static final Descriptors.Descriptor getDescriptor() {
                        return ProtoBillerList.internal_static_upay_Response_BillerCategory_BillerData_FieldDetail_descriptor;
                    }

                    /**
                     * Decodes stored bytes, but stores the String in place of the bytes only when
                     * they are valid UTF-8. Malformed bytes are decoded again on each call and
                     * still round-trip unchanged through getFieldInfoBytes.
                     */
                    @Override
                    public String getFieldInfo() {
                        String value;
                        Object ref = this.fieldInfo_;
                        if(!(ref instanceof String)) {
                            ByteString bytes = ((ByteString)ref);
                            value = bytes.toStringUtf8();
                            if(bytes.isValidUtf8()) {
                                this.fieldInfo_ = value;
                            }

                            return value;
                        }

                        return ((String)ref);
                    }

                    /**
                     * Encodes a stored String once and caches the bytes for later writes.
                     */
                    @Override
                    public ByteString getFieldInfoBytes() {
                        Object ref = this.fieldInfo_;
                        if((ref instanceof String)) {
                            ref = ByteString.copyFromUtf8(((String)ref));
                            this.fieldInfo_ = ref;
                        }

                        return ((ByteString)ref);
                    }

                    /**
                     * Same caching rule as getFieldInfo: a valid UTF-8 decode is kept, an invalid
                     * one is not.
                     */
                    @Override
                    public String getHelpText() {
                        String value;
                        Object ref = this.helpText_;
                        if(!(ref instanceof String)) {
                            ByteString bytes = ((ByteString)ref);
                            value = bytes.toStringUtf8();
                            if(bytes.isValidUtf8()) {
                                this.helpText_ = value;
                            }

                            return value;
                        }

                        return ((String)ref);
                    }

                    @Override
                    public ByteString getHelpTextBytes() {
                        Object ref = this.helpText_;
                        if((ref instanceof String)) {
                            ref = ByteString.copyFromUtf8(((String)ref));
                            this.helpText_ = ref;
                        }

                        return ((ByteString)ref);
                    }

                    @Override
                    public String getHelpUrl() {
                        String value;
                        Object ref = this.helpUrl_;
                        if(!(ref instanceof String)) {
                            ByteString bytes = ((ByteString)ref);
                            value = bytes.toStringUtf8();
                            if(bytes.isValidUtf8()) {
                                this.helpUrl_ = value;
                            }

                            return value;
                        }

                        return ((String)ref);
                    }

                    @Override
                    public ByteString getHelpUrlBytes() {
                        Object ref = this.helpUrl_;
                        if((ref instanceof String)) {
                            ref = ByteString.copyFromUtf8(((String)ref));
                            this.helpUrl_ = ref;
                        }

                        return ((ByteString)ref);
                    }

                    @Override
                    public boolean getIsOptional() {
                        return this.isOptional_;
                    }

                    @Override
                    public String getLabel() {
                        String value;
                        Object ref = this.label_;
                        if(!(ref instanceof String)) {
                            ByteString bytes = ((ByteString)ref);
                            value = bytes.toStringUtf8();
                            if(bytes.isValidUtf8()) {
                                this.label_ = value;
                            }

                            return value;
                        }

                        return ((String)ref);
                    }

                    @Override
                    public ByteString getLabelBytes() {
                        Object ref = this.label_;
                        if((ref instanceof String)) {
                            ref = ByteString.copyFromUtf8(((String)ref));
                            this.label_ = ref;
                        }

                        return ((ByteString)ref);
                    }

                    /**
                     * Same caching rule: the decoded String replaces the bytes only when they are
                     * valid UTF-8.
                     */
                    @Override
                    public String getParamName() {
                        String value;
                        Object ref = this.paramName_;
                        if(!(ref instanceof String)) {
                            ByteString bytes = ((ByteString)ref);
                            value = bytes.toStringUtf8();
                            if(bytes.isValidUtf8()) {
                                this.paramName_ = value;
                            }

                            return value;
                        }

                        return ((String)ref);
                    }

                    @Override
                    public ByteString getParamNameBytes() {
                        Object ref = this.paramName_;
                        if((ref instanceof String)) {
                            ref = ByteString.copyFromUtf8(((String)ref));
                            this.paramName_ = ref;
                        }

                        return ((ByteString)ref);
                    }

                    @Override
                    public Parser<FieldDetail> getParserForType() {
                        return FieldDetail.PARSER;
                    }

                    @Override
                    public String getPlaceholder() {
                        String value;
                        Object ref = this.placeholder_;
                        if(!(ref instanceof String)) {
                            ByteString bytes = ((ByteString)ref);
                            value = bytes.toStringUtf8();
                            if(bytes.isValidUtf8()) {
                                this.placeholder_ = value;
                            }

                            return value;
                        }

                        return ((String)ref);
                    }

                    @Override
                    public ByteString getPlaceholderBytes() {
                        Object ref = this.placeholder_;
                        if((ref instanceof String)) {
                            ref = ByteString.copyFromUtf8(((String)ref));
                            this.placeholder_ = ref;
                        }

                        return ((ByteString)ref);
                    }

                    /**
                     * Adds the encoded size of each present field, alternating between two
                     * accumulators, plus the unknown fields, and memoizes the sum. Example: with
                     * only param_name set to "ab", computeBytesSize gives one tag byte, one length
                     * byte and two data bytes, 4 in all.
                     */
                    @Override
                    public int getSerializedSize() {
                        int fieldOne = 1;
                        int size = 0;
                        // A cached size short-circuits the whole computation; total already holds
                        // it for the final return.
                        int total = this.memoizedSerializedSize;
                        if(total == -1) {
                            if((this.bitField0_ & fieldOne) == fieldOne) {
                                size = 0 + CodedOutputStream.computeBytesSize(fieldOne,
                                        this.getParamNameBytes());
                            }

                            total = size;
                            if((this.bitField0_ & 2) == 2) {
                                total = size + CodedOutputStream.computeEnumSize(2, this.dataType_.getNumber());
                            }

                            size = total;
                            if((this.bitField0_ & 4) == 4) {
                                size = total + CodedOutputStream.computeBoolSize(3, this.isOptional_);
                            }

                            total = size;
                            if((this.bitField0_ & 8) == 8) {
                                total = size + CodedOutputStream.computeBytesSize(4,
                                        this.getValidationRegexBytes());
                            }

                            size = total;
                            if((this.bitField0_ & 16) == 16) {
                                size = total + CodedOutputStream.computeBytesSize(5, this.getLabelBytes());
                            }

                            total = size;
                            if((this.bitField0_ & 32) == 32) {
                                total = size + CodedOutputStream.computeBytesSize(6,
                                        this.getPlaceholderBytes());
                            }

                            size = total;
                            if((this.bitField0_ & 64) == 64) {
                                size = total + CodedOutputStream.computeBytesSize(7,
                                        this.getFieldInfoBytes());
                            }

                            total = size;
                            if((this.bitField0_ & 0x80) == 0x80) {
                                total = size + CodedOutputStream.computeBytesSize(8,
                                        this.getHelpTextBytes());
                            }

                            size = total;
                            if((this.bitField0_ & 0x100) == 0x100) {
                                size = total + CodedOutputStream.computeBytesSize(9,
                                        this.getHelpUrlBytes());
                            }

                            total = size;
                            if((this.bitField0_ & 0x200) == 0x200) {
                                total = size + CodedOutputStream.computeBoolSize(10, this.showContact_);
                            }

                            size = total;
                            if((this.bitField0_ & 0x400) == 0x400) {
                                size = total + CodedOutputStream.computeInt32Size(11, this.cropLength_);
                            }

                            // Unknown fields count toward the size, because writeTo emits them
                            // too.
                            this.memoizedSerializedSize = size + this.getUnknownFields()
                                    .getSerializedSize();
                            return this.memoizedSerializedSize;
                        }

                        return total;
                    }

                    @Override
                    public boolean getShowContact() {
                        return this.showContact_;
                    }

                    @Override
                    public final UnknownFieldSet getUnknownFields() {
                        return this.unknownFields;
                    }

                    @Override
                    public String getValidationRegex() {
                        String value;
                        Object ref = this.validationRegex_;
                        if(!(ref instanceof String)) {
                            ByteString bytes = ((ByteString)ref);
                            value = bytes.toStringUtf8();
                            if(bytes.isValidUtf8()) {
                                this.validationRegex_ = value;
                            }

                            return value;
                        }

                        return ((String)ref);
                    }

                    @Override
                    public ByteString getValidationRegexBytes() {
                        Object ref = this.validationRegex_;
                        if((ref instanceof String)) {
                            ref = ByteString.copyFromUtf8(((String)ref));
                            this.validationRegex_ = ref;
                        }

                        return ((ByteString)ref);
                    }

                    @Override
                    public boolean hasCropLength() {
                        boolean result;
                        if((this.bitField0_ & 0x400) == 0x400) {
                            result = true;
                        }
                        else {
                            result = false;
                        }

                        return result;
                    }

                    @Override
                    public boolean hasDataType() {
                        boolean result;
                        if((this.bitField0_ & 2) == 2) {
                            result = true;
                        }
                        else {
                            result = false;
                        }

                        return result;
                    }

                    @Override
                    public boolean hasFieldInfo() {
                        boolean result;
                        if((this.bitField0_ & 64) == 64) {
                            result = true;
                        }
                        else {
                            result = false;
                        }

                        return result;
                    }

                    @Override
                    public boolean hasHelpText() {
                        boolean result;
                        if((this.bitField0_ & 0x80) == 0x80) {
                            result = true;
                        }
                        else {
                            result = false;
                        }

                        return result;
                    }

                    @Override
                    public boolean hasHelpUrl() {
                        boolean result;
                        if((this.bitField0_ & 0x100) == 0x100) {
                            result = true;
                        }
                        else {
                            result = false;
                        }

                        return result;
                    }

                    @Override
                    public boolean hasIsOptional() {
                        boolean result;
                        if((this.bitField0_ & 4) == 4) {
                            result = true;
                        }
                        else {
                            result = false;
                        }

                        return result;
                    }

                    @Override
                    public boolean hasLabel() {
                        boolean result;
                        if((this.bitField0_ & 16) == 16) {
                            result = true;
                        }
                        else {
                            result = false;
                        }

                        return result;
                    }

                    @Override
                    public boolean hasParamName() {
                        boolean result;
                        if((this.bitField0_ & 1) == 1) {
                            result = true;
                        }
                        else {
                            result = false;
                        }

                        return result;
                    }

                    @Override
                    public boolean hasPlaceholder() {
                        boolean result;
                        if((this.bitField0_ & 32) == 32) {
                            result = true;
                        }
                        else {
                            result = false;
                        }

                        return result;
                    }

                    @Override
                    public boolean hasShowContact() {
                        boolean result;
                        if((this.bitField0_ & 0x200) == 0x200) {
                            result = true;
                        }
                        else {
                            result = false;
                        }

                        return result;
                    }

                    @Override
                    public boolean hasValidationRegex() {
                        boolean result;
                        if((this.bitField0_ & 8) == 8) {
                            result = true;
                        }
                        else {
                            result = false;
                        }

                        return result;
                    }

                    @Override
                    protected FieldAccessorTable internalGetFieldAccessorTable() {
                        return ProtoBillerList.internal_static_upay_Response_BillerCategory_BillerData_FieldDetail_fieldAccessorTable.ensureFieldAccessorsInitialized(FieldDetail.class, FieldDetail.Builder.class);
                    }

                    /**
                     * FieldDetail has no required fields, so the first call stores 1 and every
                     * call returns true.
                     */
                    @Override
                    public final boolean isInitialized() {
                        boolean result = true;
                        byte memoized = this.memoizedIsInitialized;
                        if(memoized != -1) {
                            if(memoized == 1) {
                                return result;
                            }

                            result = false;
                            return result;
                        }

                        this.memoizedIsInitialized = 1;
                        return result;
                    }

                    /**
                     * Java serialization goes through the superclass's replacement object rather
                     * than through this class's fields.
                     */
                    @Override
                    protected Object writeReplace() throws ObjectStreamException {
                        return super.writeReplace();
                    }

                    /**
                     * Emits each present field in field-number order, strings as UTF-8 bytes and
                     * data_type as its enum number, then the unknown fields. getSerializedSize
                     * runs first, so the memoized size exists before any enclosing writer needs
                     * it.
                     */
                    @Override
                    public void writeTo(CodedOutputStream stream) throws IOException {
                        this.getSerializedSize();
                        if((this.bitField0_ & 1) == 1) {
                            stream.writeBytes(1, this.getParamNameBytes());
                        }

                        if((this.bitField0_ & 2) == 2) {
                            stream.writeEnum(2, this.dataType_.getNumber());
                        }

                        if((this.bitField0_ & 4) == 4) {
                            stream.writeBool(3, this.isOptional_);
                        }

                        if((this.bitField0_ & 8) == 8) {
                            stream.writeBytes(4, this.getValidationRegexBytes());
                        }

                        if((this.bitField0_ & 16) == 16) {
                            stream.writeBytes(5, this.getLabelBytes());
                        }

                        if((this.bitField0_ & 32) == 32) {
                            stream.writeBytes(6, this.getPlaceholderBytes());
                        }

                        if((this.bitField0_ & 64) == 64) {
                            stream.writeBytes(7, this.getFieldInfoBytes());
                        }

                        if((this.bitField0_ & 0x80) == 0x80) {
                            stream.writeBytes(8, this.getHelpTextBytes());
                        }

                        if((this.bitField0_ & 0x100) == 0x100) {
                            stream.writeBytes(9, this.getHelpUrlBytes());
                        }

                        if((this.bitField0_ & 0x200) == 0x200) {
                            stream.writeBool(10, this.showContact_);
                        }

                        if((this.bitField0_ & 0x400) == 0x400) {
                            stream.writeInt32(11, this.cropLength_);
                        }

                        this.getUnknownFields().writeTo(stream);
                    }

                    static {
                        // Replaces PARSER with a parser of the same behaviour, then fills the
                        // default instance's fields. Static initializers run in source order, so
                        // defaultInstance already exists here.
                        PARSER = new AbstractParser<FieldDetail>() {
                            @Override
                            public FieldDetail parsePartialFrom(CodedInputStream stream,
                                           ExtensionRegistryLite registry) {
                                return new FieldDetail(stream, registry);
                            }
                        };
                        defaultInstance.initFields();
                    }

          /**
           * Mutable collector for a FieldDetail, with the same bit layout as the message: bits 1
           * through 0x400 for fields 1 through 11. It has no repeated or message fields, so there
           * is no list ownership or field builder to manage.
           */
          public static final class Builder extends
              GeneratedMessage.Builder<Builder>
          implements FieldDetailOrBuilder {
            private int bitField0_;
            private int cropLength_;
            private boolean isOptional_;
            private boolean showContact_;
            // String fields hold either a String or a ByteString and are converted lazily.
            private Object paramName_ = "";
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
              return ProtoBillerList.internal_static_upay_Response_BillerCategory_BillerData_FieldDetail_fieldAccessorTable.ensureFieldAccessorsInitialized(
                  FieldDetail.class, FieldDetail.Builder.class);
            }

            private Builder() {
              maybeForceBuilderInitialization();
            }
            private Builder(GeneratedMessage.BuilderParent parent) {
              super(parent);
              maybeForceBuilderInitialization();
            }

            /**
             * Restores every default and clears all eleven presence bits.
             */
            @Override
            public Builder clear() {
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
             * No required fields, so the builder can always be built.
             */
            @Override
            public final boolean isInitialized() {
              return true;
            }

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
             * Copies each present field: strings as their raw stored object without decoding,
             * everything else through the setters. Fields absent from other leave this builder's
             * values alone.
             */
            public Builder mergeFrom(FieldDetail other) {
              if (other == FieldDetail.getDefaultInstance()) return this;
              if (other.hasParamName()) {
                bitField0_ |= 0x00000001;
                paramName_ = other.paramName_;
                onChanged();
              }
              if (other.hasDataType()) {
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
              this.mergeUnknownFields(other.getUnknownFields());
              return this;
            }

            /**
             * Parses from the stream and merges the result. On failure the unfinished message is
             * merged first, and the exception is rethrown unchanged through sneakyThrow.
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
                    unfinished = (FieldDetail) e.getUnfinishedMessage();
                    throw e;
                  }
                } catch (Throwable e) {
                  // Keep whatever was read before the failure.
                  if (unfinished != null) {
                    mergeFrom(unfinished);
                  }
                  throw e;
                }
                if (parsed != null) {
                  mergeFrom(parsed);
                }
                return this;
              } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
              }
            }

            // Rethrows any throwable, checked or not, without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
              throw (T) thrown;
            }

            @Override
            public boolean hasParamName() {
              return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * Decodes stored bytes once and caches the String without a validity check; the
             * message class caches only valid UTF-8.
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
             * Null is refused; presence bit 2 is set for either constant.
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
             * Clears bit 2 and restores ALPHANUMERIC, the same value an absent field reads as.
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
             * Any int counts as set, negative values included. On the wire a negative int32 takes
             * a ten-byte varint.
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

            @Override
            public FieldDetail build() {
              FieldDetail result = buildPartial();
              if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
              }
              return result;
            }

            /**
             * Copies every field and its bit unchanged, because builder and message share one
             * layout. For example, a builder mask of 0x403 (param_name, data_type, crop_length)
             * gives the same 0x403 in the message.
             */
            @Override
            public FieldDetail buildPartial() {
              FieldDetail result = new FieldDetail(this);
              int from_bitField0_ = bitField0_;
              int to_bitField0_ = 0;
              if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
              }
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
              onBuilt();
              return result;
            }

            @Override
            public Builder clone() {
              // Builds a partial copy and merges it into a new builder.
              return create().mergeFrom(buildPartial());
            }

            @Override
            public FieldDetail getDefaultInstanceForType() {
              return FieldDetail.getDefaultInstance();
            }
          }

          /**
           * Protobuf enum {@code upay.Response.BillerCategory.BillerData.FieldDetail.DataType}
           */
          public enum DataType
              implements ProtocolMessageEnum {
            /**
             * <code>ALPHANUMERIC = 0;</code>
             */
            ALPHANUMERIC(0, 0),
            /**
             * <code>NUMERIC = 1;</code>
             */
            NUMERIC(1, 1),
            /**
             * DataType has two constants. Each carries a descriptor index and a wire number, and
             * for both constants the two are equal.
             */
            ;

            /**
             * <code>ALPHANUMERIC = 0;</code>
             */
            public static final int ALPHANUMERIC_VALUE = 0;
            /**
             * <code>NUMERIC = 1;</code>
             */
            public static final int NUMERIC_VALUE = 1;


            /**
             * Wire number written by writeEnum and measured by computeEnumSize.
             */
            public final int getNumber() { return value; }

            /**
             * Maps a wire number to its constant, or returns null. The stream constructor treats
             * null as an unknown value and keeps the raw number as an unknown field.
             */
            public static DataType valueOf(int value) {
              switch (value) {
                case 0: return ALPHANUMERIC;
                case 1: return NUMERIC;
                default: return null;
              }
            }

            public static Internal.EnumLiteMap<DataType>
                internalGetValueMap() {
              return internalValueMap;
            }
            /**
             * Lookup hook the runtime uses to turn wire numbers into constants; it delegates to
             * valueOf.
             */
            private static Internal.EnumLiteMap<DataType>
                internalValueMap =
                  new Internal.EnumLiteMap<DataType>() {
                    public DataType findValueByNumber(int number) {
                      return DataType.valueOf(number);
                    }
                  };

            public final Descriptors.EnumValueDescriptor
                getValueDescriptor() {
              // Looks up this constant's descriptor by its declaration index, not by its wire
              // number.
              return getDescriptor().getValues().get(index);
            }
            public final Descriptors.EnumDescriptor
                getDescriptorForType() {
              return getDescriptor();
            }
            public static final Descriptors.EnumDescriptor
                getDescriptor() {
              // DataType is the first enum nested in FieldDetail, so its descriptor is entry 0 of
              // that message's enum list.
              return ProtoBillerList.Response.BillerCategory.BillerData.FieldDetail.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Cached copy of values(), indexed by descriptor index in
             * valueOf(EnumValueDescriptor).
             */
            private static final DataType[] VALUES = values();

            /**
             * Rejects a descriptor of another enum type with IllegalArgumentException, then picks
             * the constant at the descriptor's index.
             */
            public static DataType valueOf(
                Descriptors.EnumValueDescriptor desc) {
              if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                  "EnumValueDescriptor is not for this type.");
              }
              return VALUES[desc.getIndex()];
            }

            private final int index;
            private final int value;

            /**
             * index is the declaration position used with descriptors; value is the number written
             * on the wire.
             */
            private DataType(int index, int value) {
              this.index = index;
              this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:upay.Response.BillerCategory.BillerData.FieldDetail.DataType)
          }
                }
                /**
                 * Shared default BillerData; the static block's initFields call fills its fields.
                 */
                private static final BillerData defaultInstance = new BillerData(true);
                private byte memoizedIsInitialized = -1;
                private int memoizedSerializedSize = -1;
        // Use BillerData.newBuilder() to construct.
        private BillerData(GeneratedMessage.Builder<?> builder) {
          super(builder);
          this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Used only for the default instance.
         */
        private BillerData(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
        public static BillerData getDefaultInstance() {
          return defaultInstance;
        }

        public BillerData getDefaultInstanceForType() {
          return defaultInstance;
        }
        @Override
        public final UnknownFieldSet
            getUnknownFields() {
          return this.unknownFields;
        }
        public static final Descriptors.Descriptor
            getDescriptor() {
          return ProtoBillerList.internal_static_upay_Response_BillerCategory_BillerData_descriptor;
        }

        /**
         * Fills the reflection accessors for BillerData on first use from the static table built
         * by the descriptor assigner.
         */
        protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return ProtoBillerList.internal_static_upay_Response_BillerCategory_BillerData_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  ProtoBillerList.Response.BillerCategory.BillerData.class, ProtoBillerList.Response.BillerCategory.BillerData.Builder.class);
        }

        @Override
        public Parser<BillerData> getParserForType() {
          return PARSER;
        }

        /**
         * Read-only view shared by FieldDetail and its Builder, so code can inspect either one
         * without building. Every field is optional and has a has method and a getter; string
         * fields also have a Bytes getter.
         */
        public interface FieldDetailOrBuilder
            extends MessageOrBuilder {

          // optional string param_name = 1;
          /**
           * <code>optional string param_name = 1;</code>
           */
          boolean hasParamName();
          /**
           * <code>optional string param_name = 1;</code>
           */
          String getParamName();
          /**
           * <code>optional string param_name = 1;</code>
           */
          ByteString
              getParamNameBytes();

          // optional .upay.Response.BillerCategory.BillerData.FieldDetail.DataType data_type = 2;
          /**
           * <code>optional .upay.Response.BillerCategory.BillerData.FieldDetail.DataType data_type = 2;</code>
           */
          boolean hasDataType();
          /**
           * <code>optional .upay.Response.BillerCategory.BillerData.FieldDetail.DataType data_type = 2;</code>
           */
          ProtoBillerList.Response.BillerCategory.BillerData.FieldDetail.DataType getDataType();

          // optional bool is_optional = 3;
          /**
           * <code>optional bool is_optional = 3;</code>
           */
          boolean hasIsOptional();
          /**
           * <code>optional bool is_optional = 3;</code>
           */
          boolean getIsOptional();

          // optional string validation_regex = 4;
          /**
           * <code>optional string validation_regex = 4;</code>
           */
          boolean hasValidationRegex();
          /**
           * <code>optional string validation_regex = 4;</code>
           */
          String getValidationRegex();
          /**
           * <code>optional string validation_regex = 4;</code>
           */
          ByteString
              getValidationRegexBytes();

          // optional string label = 5;
          /**
           * <code>optional string label = 5;</code>
           */
          boolean hasLabel();
          /**
           * <code>optional string label = 5;</code>
           */
          String getLabel();
          /**
           * <code>optional string label = 5;</code>
           */
          ByteString
              getLabelBytes();

          // optional string placeholder = 6;
          /**
           * <code>optional string placeholder = 6;</code>
           */
          boolean hasPlaceholder();
          /**
           * <code>optional string placeholder = 6;</code>
           */
          String getPlaceholder();
          /**
           * <code>optional string placeholder = 6;</code>
           */
          ByteString
              getPlaceholderBytes();

          // optional string field_info = 7;
          /**
           * <code>optional string field_info = 7;</code>
           */
          boolean hasFieldInfo();
          /**
           * <code>optional string field_info = 7;</code>
           */
          String getFieldInfo();
          /**
           * <code>optional string field_info = 7;</code>
           */
          ByteString
              getFieldInfoBytes();

          // optional string help_text = 8;
          /**
           * <code>optional string help_text = 8;</code>
           */
          boolean hasHelpText();
          /**
           * <code>optional string help_text = 8;</code>
           */
          String getHelpText();
          /**
           * <code>optional string help_text = 8;</code>
           */
          ByteString
              getHelpTextBytes();

          // optional string help_url = 9;
          /**
           * <code>optional string help_url = 9;</code>
           */
          boolean hasHelpUrl();
          /**
           * <code>optional string help_url = 9;</code>
           */
          String getHelpUrl();
          /**
           * <code>optional string help_url = 9;</code>
           */
          ByteString
              getHelpUrlBytes();

          // optional bool show_contact = 10;
          /**
           * <code>optional bool show_contact = 10;</code>
           */
          boolean hasShowContact();
          /**
           * <code>optional bool show_contact = 10;</code>
           */
          boolean getShowContact();

          // optional int32 crop_length = 11;
          /**
           * <code>optional int32 crop_length = 11;</code>
           */
          boolean hasCropLength();
          /**
           * <code>optional int32 crop_length = 11;</code>
           */
          int getCropLength();
        }
        // required int32 biller_id = 1;
        public static final int BILLER_ID_FIELD_NUMBER = 1;
        /**
         * <code>required int32 biller_id = 1;</code>
         */
        public boolean hasBillerId() {
          // Message bit 1, set by the stream constructor or copied from builder bit 1 by
          // buildPartial.
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required int32 biller_id = 1;</code>
         */
        public int getBillerId() {
          return billerId_;
        }

        // required bool is_bbps_biller = 2;
        public static final int IS_BBPS_BILLER_FIELD_NUMBER = 2;
        /**
         * <code>required bool is_bbps_biller = 2;</code>
         */
        public boolean hasIsBbpsBiller() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>required bool is_bbps_biller = 2;</code>
         */
        public boolean getIsBbpsBiller() {
          return isBbpsBiller_;
        }

        // required string biller_name = 3;
        public static final int BILLER_NAME_FIELD_NUMBER = 3;
        /**
         * <code>required string biller_name = 3;</code>
         */
        public boolean hasBillerName() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>required string biller_name = 3;</code>
         */
        public String getBillerName() {
          // Decodes stored bytes on demand and caches the String only when the bytes are valid
          // UTF-8, so malformed input keeps its original bytes for re-serialization.
          Object ref = billerName_;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            ByteString bs = 
                (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              billerName_ = s;
            }
            return s;
          }
        }
        /**
         * <code>required string biller_name = 3;</code>
         */
        public ByteString
            getBillerNameBytes() {
          // Encodes a stored String once and caches the bytes that writeTo and getSerializedSize
          // use.
          Object ref = billerName_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            billerName_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        // optional string biller_logo_url = 4;
        public static final int BILLER_LOGO_URL_FIELD_NUMBER = 4;
        /**
         * <code>optional string biller_logo_url = 4;</code>
         */
        public boolean hasBillerLogoUrl() {
          return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional string biller_logo_url = 4;</code>
         */
        public String getBillerLogoUrl() {
          Object ref = billerLogoUrl_;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            ByteString bs = 
                (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              billerLogoUrl_ = s;
            }
            return s;
          }
        }
        /**
         * <code>optional string biller_logo_url = 4;</code>
         */
        public ByteString
            getBillerLogoUrlBytes() {
          Object ref = billerLogoUrl_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            billerLogoUrl_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        // required bool should_fetch = 5;
        public static final int SHOULD_FETCH_FIELD_NUMBER = 5;
        /**
         * <code>required bool should_fetch = 5;</code>
         */
        public boolean hasShouldFetch() {
          return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>required bool should_fetch = 5;</code>
         */
        public boolean getShouldFetch() {
          return shouldFetch_;
        }

        // optional string disclaimer = 6;
        public static final int DISCLAIMER_FIELD_NUMBER = 6;
        /**
         * <code>optional string disclaimer = 6;</code>
         */
        public boolean hasDisclaimer() {
          return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <code>optional string disclaimer = 6;</code>
         */
        public String getDisclaimer() {
          Object ref = disclaimer_;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            ByteString bs = 
                (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              disclaimer_ = s;
            }
            return s;
          }
        }
        /**
         * <code>optional string disclaimer = 6;</code>
         */
        public ByteString
            getDisclaimerBytes() {
          Object ref = disclaimer_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            disclaimer_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        // repeated string search_keyword = 7;
        public static final int SEARCH_KEYWORD_FIELD_NUMBER = 7;
        /**
         * <code>repeated string search_keyword = 7;</code>
         */
        public List<String>
            getSearchKeywordList() {
          // Returns the stored list itself. It is the shared EMPTY list, a list frozen at the end
          // of parsing, or an unmodifiable list from a builder.
          return searchKeyword_;
        }
        /**
         * <code>repeated string search_keyword = 7;</code>
         */
        public int getSearchKeywordCount() {
          return searchKeyword_.size();
        }
        /**
         * <code>repeated string search_keyword = 7;</code>
         */
        public String getSearchKeyword(int index) {
          return searchKeyword_.get(index);
        }
        /**
         * <code>repeated string search_keyword = 7;</code>
         */
        public ByteString
            getSearchKeywordBytes(int index) {
          return searchKeyword_.getByteString(index);
        }

        // optional string error_info = 8;
        public static final int ERROR_INFO_FIELD_NUMBER = 8;
        /**
         * <code>optional string error_info = 8;</code>
         */
        public boolean hasErrorInfo() {
          return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * <code>optional string error_info = 8;</code>
         */
        public String getErrorInfo() {
          Object ref = errorInfo_;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            ByteString bs = 
                (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              errorInfo_ = s;
            }
            return s;
          }
        }
        /**
         * <code>optional string error_info = 8;</code>
         */
        public ByteString
            getErrorInfoBytes() {
          Object ref = errorInfo_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            errorInfo_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        // repeated .upay.Response.BillerCategory.BillerData.FieldDetail field_details = 9;
        public static final int FIELD_DETAILS_FIELD_NUMBER = 9;
        /**
         * <code>repeated .upay.Response.BillerCategory.BillerData.FieldDetail field_details = 9;</code>
         */
        public List<ProtoBillerList.Response.BillerCategory.BillerData.FieldDetail> getFieldDetailsList() {
          // Returns the stored list directly; it is immutable after parsing or building.
          return fieldDetails_;
        }
        /**
         * <code>repeated .upay.Response.BillerCategory.BillerData.FieldDetail field_details = 9;</code>
         */
        public List<? extends ProtoBillerList.Response.BillerCategory.BillerData.FieldDetailOrBuilder> 
            getFieldDetailsOrBuilderList() {
          return fieldDetails_;
        }
        /**
         * <code>repeated .upay.Response.BillerCategory.BillerData.FieldDetail field_details = 9;</code>
         */
        public int getFieldDetailsCount() {
          return fieldDetails_.size();
        }
        /**
         * <code>repeated .upay.Response.BillerCategory.BillerData.FieldDetail field_details = 9;</code>
         */
        public ProtoBillerList.Response.BillerCategory.BillerData.FieldDetail getFieldDetails(int index) {
          return fieldDetails_.get(index);
        }
        /**
         * <code>repeated .upay.Response.BillerCategory.BillerData.FieldDetail field_details = 9;</code>
         */
        public ProtoBillerList.Response.BillerCategory.BillerData.FieldDetailOrBuilder getFieldDetailsOrBuilder(
            int index) {
          return fieldDetails_.get(index);
        }

        // optional bool can_raise_dispute = 10;
        public static final int CAN_RAISE_DISPUTE_FIELD_NUMBER = 10;
        /**
         * <code>optional bool can_raise_dispute = 10;</code>
         */
        public boolean hasCanRaiseDispute() {
          // Message bit 0x80 is can_raise_dispute; the builder uses 0x200 for the same field.
          return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        /**
         * <code>optional bool can_raise_dispute = 10;</code>
         */
        public boolean getCanRaiseDispute() {
          return canRaiseDispute_;
        }

        // optional bool show_generate_bill_checkbox = 11;
        public static final int SHOW_GENERATE_BILL_CHECKBOX_FIELD_NUMBER = 11;
        /**
         * <code>optional bool show_generate_bill_checkbox = 11;</code>
         */
        public boolean hasShowGenerateBillCheckbox() {
          // Message bit 0x100 is show_generate_bill_checkbox; in the builder the same value is the
          // field-detail ownership bit.
          return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        /**
         * <code>optional bool show_generate_bill_checkbox = 11;</code>
         */
        public boolean getShowGenerateBillCheckbox() {
          return showGenerateBillCheckbox_;
        }

        /**
         * Defaults read for absent fields. Called before parsing, and once on the default
         * instance.
         */
        private void initFields() {
          billerId_ = 0;
          isBbpsBiller_ = false;
          billerName_ = "";
          billerLogoUrl_ = "";
          shouldFetch_ = false;
          disclaimer_ = "";
          searchKeyword_ = LazyStringArrayList.EMPTY;
          errorInfo_ = "";
          fieldDetails_ = Collections.emptyList();
          canRaiseDispute_ = false;
          showGenerateBillCheckbox_ = false;
        }
        /**
         * Cached after the first call, since the message is immutable. Only the four required
         * scalars are checked.
         */
        public final boolean isInitialized() {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized != -1) return isInitialized == 1;

          if (!hasBillerId()) {
            memoizedIsInitialized = 0;
            return false;
          }
          if (!hasIsBbpsBiller()) {
            memoizedIsInitialized = 0;
            return false;
          }
          if (!hasBillerName()) {
            memoizedIsInitialized = 0;
            return false;
          }
          if (!hasShouldFetch()) {
            memoizedIsInitialized = 0;
            return false;
          }
          memoizedIsInitialized = 1;
          return true;
        }

        /**
         * Writes present fields in field-number order, with each keyword and each field detail as
         * a separate entry, then the unknown fields. getSerializedSize runs first, so the nested
         * field-detail sizes are memoized before writeMessage needs their length prefixes.
         */
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          getSerializedSize();
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, billerId_);
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBool(2, isBbpsBiller_);
          }
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getBillerNameBytes());
          }
          if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getBillerLogoUrlBytes());
          }
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBool(5, shouldFetch_);
          }
          if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeBytes(6, getDisclaimerBytes());
          }
          // Repeated strings are written one entry per element, each with its own field 7 tag.
          for (int i = 0; i < searchKeyword_.size(); i++) {
            output.writeBytes(7, searchKeyword_.getByteString(i));
          }
          if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeBytes(8, getErrorInfoBytes());
          }
          for (int i = 0; i < fieldDetails_.size(); i++) {
            output.writeMessage(9, fieldDetails_.get(i));
          }
          if (((bitField0_ & 0x00000080) == 0x00000080)) {
            output.writeBool(10, canRaiseDispute_);
          }
          if (((bitField0_ & 0x00000100) == 0x00000100)) {
            output.writeBool(11, showGenerateBillCheckbox_);
          }
          getUnknownFields().writeTo(output);
        }
        /**
         * Sums the encoded sizes of present fields, repeated entries and unknown fields, and
         * caches the result.
         */
        public int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) return size;

          size = 0;
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
              .computeInt32Size(1, billerId_);
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
              .computeBoolSize(2, isBbpsBiller_);
          }
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
              .computeBytesSize(3, getBillerNameBytes());
          }
          if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
              .computeBytesSize(4, getBillerLogoUrlBytes());
          }
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
              .computeBoolSize(5, shouldFetch_);
          }
          if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
              .computeBytesSize(6, getDisclaimerBytes());
          }
          {
            int dataSize = 0;
            for (int i = 0; i < searchKeyword_.size(); i++) {
              dataSize += CodedOutputStream
                .computeBytesSizeNoTag(searchKeyword_.getByteString(i));
            }
            size += dataSize;
            // Adds one tag byte per keyword, since tag 58 fits in a single varint byte. Example:
            // keywords "gas" and "water" have data sizes 1+3 and 1+5, making 10, plus 2 tag bytes,
            // 12 in all.
            size += 1 * getSearchKeywordList().size();
          }
          if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream
              .computeBytesSize(8, getErrorInfoBytes());
          }
          for (int i = 0; i < fieldDetails_.size(); i++) {
            size += CodedOutputStream
              .computeMessageSize(9, fieldDetails_.get(i));
          }
          if (((bitField0_ & 0x00000080) == 0x00000080)) {
            size += CodedOutputStream
              .computeBoolSize(10, canRaiseDispute_);
          }
          if (((bitField0_ & 0x00000100) == 0x00000100)) {
            size += CodedOutputStream
              .computeBoolSize(11, showGenerateBillCheckbox_);
          }
          size += getUnknownFields().getSerializedSize();
          memoizedSerializedSize = size;
          return size;
        }

        private static final long serialVersionUID = 0L;
        /**
         * Java serialization goes through the superclass's replacement object.
         */
        @Override
        protected Object writeReplace()
            throws ObjectStreamException {
          return super.writeReplace();
        }

        /**
         * The parseFrom overloads check required fields after parsing and throw if any of the four
         * is missing. Every input form goes through PARSER.
         */
        public static ProtoBillerList.Response.BillerCategory.BillerData parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }
        public static ProtoBillerList.Response.BillerCategory.BillerData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ProtoBillerList.Response.BillerCategory.BillerData parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }
        public static ProtoBillerList.Response.BillerCategory.BillerData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ProtoBillerList.Response.BillerCategory.BillerData parseFrom(InputStream input)
            throws IOException {
          return PARSER.parseFrom(input);
        }
        public static ProtoBillerList.Response.BillerCategory.BillerData parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first, so several billers can follow each other on one
         * stream.
         */
        public static ProtoBillerList.Response.BillerCategory.BillerData parseDelimitedFrom(InputStream input)
            throws IOException {
          return PARSER.parseDelimitedFrom(input);
        }
        public static ProtoBillerList.Response.BillerCategory.BillerData parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static ProtoBillerList.Response.BillerCategory.BillerData parseFrom(
            CodedInputStream input)
            throws IOException {
          return PARSER.parseFrom(input);
        }
        public static ProtoBillerList.Response.BillerCategory.BillerData parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Returns a fresh builder. newBuilder(prototype) merges in a copy of an existing message,
         * and toBuilder does that with this one.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(ProtoBillerList.Response.BillerCategory.BillerData prototype) {
          return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Creates a builder attached to a parent builder, used when BillerCategory.Builder hands
         * out child builders.
         */
        @Override
        protected Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
          Builder builder = new Builder(parent);
          return builder;
        }

        static {
          // Fills the default instance, which was created earlier in source order.
          defaultInstance.initFields();
        }
      }
      // Use BillerCategory.newBuilder() to construct.
      private BillerCategory(GeneratedMessage.Builder<?> builder) {
        // Used by BillerCategory.Builder.buildPartial; the unknown fields come from the builder.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
      }
      /**
       * Used only for the default instance.
       */
      private BillerCategory(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
      public static BillerCategory getDefaultInstance() {
        return defaultInstance;
      }

      public BillerCategory getDefaultInstanceForType() {
        return defaultInstance;
      }
      @Override
      public final UnknownFieldSet
          getUnknownFields() {
        return this.unknownFields;
      }
      /**
       * Reads tags until end of input. The default case is listed first, but a Java switch picks
       * cases by value, so tags 8 through 58 still reach their own cases. Tag 58 is field 7,
       * text_disclaimer, and sets message bit 16.
       */
      private BillerCategory(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!parseUnknownField(input, unknownFields,
                                       extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              // Tag 8 is field 1 as a varint, the required category id.
              case 8: {
                bitField0_ |= 0x00000001;
                categoryId_ = input.readInt32();
                break;
              }
              case 16: {
                bitField0_ |= 0x00000002;
                categoryOrder_ = input.readInt32();
                break;
              }
              case 26: {
                bitField0_ |= 0x00000004;
                categoryName_ = input.readBytes();
                break;
              }
              case 34: {
                bitField0_ |= 0x00000008;
                viewPath_ = input.readBytes();
                break;
              }
              // Tag 42 is field 5, length-delimited. Each occurrence parses one nested BillerData
              // with its own parser and appends it, creating the list on first use.
              case 42: {
                if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                  billerList_ = new ArrayList<ProtoBillerList.Response.BillerCategory.BillerData>();
                  mutable_bitField0_ |= 0x00000010;
                }
                billerList_.add(input.readMessage(ProtoBillerList.Response.BillerCategory.BillerData.PARSER, extensionRegistry));
                break;
              }
              // Tag 50 is field 6. Each occurrence adds one raw filter string, decoded later.
              case 50: {
                if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                  filterProperties_ = new LazyStringArrayList();
                  mutable_bitField0_ |= 0x00000020;
                }
                filterProperties_.add(input.readBytes());
                break;
              }
              case 58: {
                bitField0_ |= 0x00000010;
                textDisclaimer_ = input.readBytes();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // Freezes only the lists created during this parse; lists that never appeared keep their
          // shared defaults.
          if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
            billerList_ = Collections.unmodifiableList(billerList_);
          }
          if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
            filterProperties_ = new UnmodifiableLazyStringList(filterProperties_);
          }
          // Set in finally, so even the unfinished message carried by a parse error has its
          // unknown fields.
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ProtoBillerList.internal_static_upay_Response_BillerCategory_descriptor;
      }

      /**
       * Fills the reflection accessors for BillerCategory on first use.
       */
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ProtoBillerList.internal_static_upay_Response_BillerCategory_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ProtoBillerList.Response.BillerCategory.class, ProtoBillerList.Response.BillerCategory.Builder.class);
      }

      @Override
      public Parser<BillerCategory> getParserForType() {
        return PARSER;
      }

      /**
       * Read-only view shared by BillerData and its Builder. The required fields are biller_id,
       * is_bbps_biller, biller_name and should_fetch; search_keyword and field_details repeat.
       */
      public interface BillerDataOrBuilder
          extends MessageOrBuilder {

        // required int32 biller_id = 1;
        /**
         * <code>required int32 biller_id = 1;</code>
         */
        boolean hasBillerId();
        /**
         * <code>required int32 biller_id = 1;</code>
         */
        int getBillerId();

        // required bool is_bbps_biller = 2;
        /**
         * <code>required bool is_bbps_biller = 2;</code>
         */
        boolean hasIsBbpsBiller();
        /**
         * <code>required bool is_bbps_biller = 2;</code>
         */
        boolean getIsBbpsBiller();

        // required string biller_name = 3;
        /**
         * <code>required string biller_name = 3;</code>
         */
        boolean hasBillerName();
        /**
         * <code>required string biller_name = 3;</code>
         */
        String getBillerName();
        /**
         * <code>required string biller_name = 3;</code>
         */
        ByteString
            getBillerNameBytes();

        // optional string biller_logo_url = 4;
        /**
         * <code>optional string biller_logo_url = 4;</code>
         */
        boolean hasBillerLogoUrl();
        /**
         * <code>optional string biller_logo_url = 4;</code>
         */
        String getBillerLogoUrl();
        /**
         * <code>optional string biller_logo_url = 4;</code>
         */
        ByteString
            getBillerLogoUrlBytes();

        // required bool should_fetch = 5;
        /**
         * <code>required bool should_fetch = 5;</code>
         */
        boolean hasShouldFetch();
        /**
         * <code>required bool should_fetch = 5;</code>
         */
        boolean getShouldFetch();

        // optional string disclaimer = 6;
        /**
         * <code>optional string disclaimer = 6;</code>
         */
        boolean hasDisclaimer();
        /**
         * <code>optional string disclaimer = 6;</code>
         */
        String getDisclaimer();
        /**
         * <code>optional string disclaimer = 6;</code>
         */
        ByteString
            getDisclaimerBytes();

        // repeated string search_keyword = 7;
        /**
         * <code>repeated string search_keyword = 7;</code>
         */
        List<String>
        getSearchKeywordList();
        /**
         * <code>repeated string search_keyword = 7;</code>
         */
        int getSearchKeywordCount();
        /**
         * <code>repeated string search_keyword = 7;</code>
         */
        String getSearchKeyword(int index);
        /**
         * <code>repeated string search_keyword = 7;</code>
         */
        ByteString
            getSearchKeywordBytes(int index);

        // optional string error_info = 8;
        /**
         * <code>optional string error_info = 8;</code>
         */
        boolean hasErrorInfo();
        /**
         * <code>optional string error_info = 8;</code>
         */
        String getErrorInfo();
        /**
         * <code>optional string error_info = 8;</code>
         */
        ByteString
            getErrorInfoBytes();

        // repeated .upay.Response.BillerCategory.BillerData.FieldDetail field_details = 9;
        /**
         * <code>repeated .upay.Response.BillerCategory.BillerData.FieldDetail field_details = 9;</code>
         */
        List<ProtoBillerList.Response.BillerCategory.BillerData.FieldDetail> 
            getFieldDetailsList();
        /**
         * <code>repeated .upay.Response.BillerCategory.BillerData.FieldDetail field_details = 9;</code>
         */
        ProtoBillerList.Response.BillerCategory.BillerData.FieldDetail getFieldDetails(int index);
        /**
         * <code>repeated .upay.Response.BillerCategory.BillerData.FieldDetail field_details = 9;</code>
         */
        int getFieldDetailsCount();
        /**
         * <code>repeated .upay.Response.BillerCategory.BillerData.FieldDetail field_details = 9;</code>
         */
        List<? extends ProtoBillerList.Response.BillerCategory.BillerData.FieldDetailOrBuilder> 
            getFieldDetailsOrBuilderList();
        /**
         * <code>repeated .upay.Response.BillerCategory.BillerData.FieldDetail field_details = 9;</code>
         */
        ProtoBillerList.Response.BillerCategory.BillerData.FieldDetailOrBuilder getFieldDetailsOrBuilder(
            int index);

        // optional bool can_raise_dispute = 10;
        /**
         * <code>optional bool can_raise_dispute = 10;</code>
         */
        boolean hasCanRaiseDispute();
        /**
         * <code>optional bool can_raise_dispute = 10;</code>
         */
        boolean getCanRaiseDispute();

        // optional bool show_generate_bill_checkbox = 11;
        /**
         * <code>optional bool show_generate_bill_checkbox = 11;</code>
         */
        boolean hasShowGenerateBillCheckbox();
        /**
         * <code>optional bool show_generate_bill_checkbox = 11;</code>
         */
        boolean getShowGenerateBillCheckbox();
      }
      /**
       * <code>required int32 category_id = 1;</code>
       */
      public boolean hasCategoryId() {
        // Message bit 1; the field is required and isInitialized checks it.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required int32 category_id = 1;</code>
       */
      public int getCategoryId() {
        return categoryId_;
      }
      /**
       * <code>optional int32 category_order = 2;</code>
       */
      public boolean hasCategoryOrder() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional int32 category_order = 2;</code>
       */
      public int getCategoryOrder() {
        return categoryOrder_;
      }
      /**
       * <code>required string category_name = 3;</code>
       */
      public boolean hasCategoryName() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required string category_name = 3;</code>
       */
      public String getCategoryName() {
        // Returns a cached String directly. Stored bytes are decoded, and the String is cached
        // only when the bytes are valid UTF-8.
        Object ref = categoryName_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = 
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            categoryName_ = s;
          }
          return s;
        }
      }
      /**
       * <code>required string category_name = 3;</code>
       */
      public ByteString
          getCategoryNameBytes() {
        Object ref = categoryName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          categoryName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string view_path = 4;</code>
       */
      public boolean hasViewPath() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>required string view_path = 4;</code>
       */
      public String getViewPath() {
        Object ref = viewPath_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = 
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            viewPath_ = s;
          }
          return s;
        }
      }
      /**
       * <code>required string view_path = 4;</code>
       */
      public ByteString
          getViewPathBytes() {
        Object ref = viewPath_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          viewPath_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>repeated .upay.Response.BillerCategory.BillerData biller_list = 5;</code>
       */
      public List<ProtoBillerList.Response.BillerCategory.BillerData> getBillerListList() {
        // Returns the stored list itself, immutable after parsing or building.
        return billerList_;
      }
      /**
       * <code>repeated .upay.Response.BillerCategory.BillerData biller_list = 5;</code>
       */
      public List<? extends ProtoBillerList.Response.BillerCategory.BillerDataOrBuilder> 
          getBillerListOrBuilderList() {
        return billerList_;
      }
      /**
       * <code>repeated .upay.Response.BillerCategory.BillerData biller_list = 5;</code>
       */
      public int getBillerListCount() {
        return billerList_.size();
      }
      /**
       * <code>repeated .upay.Response.BillerCategory.BillerData biller_list = 5;</code>
       */
      public ProtoBillerList.Response.BillerCategory.BillerData getBillerList(int index) {
        return billerList_.get(index);
      }
      /**
       * <code>repeated .upay.Response.BillerCategory.BillerData biller_list = 5;</code>
       */
      public ProtoBillerList.Response.BillerCategory.BillerDataOrBuilder getBillerListOrBuilder(
          int index) {
        return billerList_.get(index);
      }
      /**
       * <code>repeated string filter_properties = 6;</code>
       */
      public List<String>
          getFilterPropertiesList() {
        return filterProperties_;
      }
      /**
       * <code>repeated string filter_properties = 6;</code>
       */
      public int getFilterPropertiesCount() {
        return filterProperties_.size();
      }
      /**
       * <code>repeated string filter_properties = 6;</code>
       */
      public String getFilterProperties(int index) {
        return filterProperties_.get(index);
      }
      /**
       * <code>repeated string filter_properties = 6;</code>
       */
      public ByteString
          getFilterPropertiesBytes(int index) {
        return filterProperties_.getByteString(index);
      }
      /**
       * <code>optional string text_disclaimer = 7;</code>
       */
      public boolean hasTextDisclaimer() {
        // Message bit 16 is text_disclaimer; the builder keeps the same field in bit 64.
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional string text_disclaimer = 7;</code>
       */
      public String getTextDisclaimer() {
        Object ref = textDisclaimer_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = 
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            textDisclaimer_ = s;
          }
          return s;
        }
      }
      /**
       * <code>optional string text_disclaimer = 7;</code>
       */
      public ByteString
          getTextDisclaimerBytes() {
        Object ref = textDisclaimer_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          textDisclaimer_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Defaults read for absent fields.
       */
      private void initFields() {
        categoryId_ = 0;
        categoryOrder_ = 0;
        categoryName_ = "";
        viewPath_ = "";
        billerList_ = Collections.emptyList();
        filterProperties_ = LazyStringArrayList.EMPTY;
        textDisclaimer_ = "";
      }
      /**
       * Cached after the first call. Fails when category_id, category_name or view_path is
       * missing, or when any biller fails its own check.
       */
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        if (!hasCategoryId()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasCategoryName()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasViewPath()) {
          memoizedIsInitialized = 0;
          return false;
        }
        for (int i = 0; i < getBillerListCount(); i++) {
          if (!getBillerList(i).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Writes present singular fields, each biller as a nested message, each filter string, the
       * text disclaimer and then the unknown fields, in field-number order.
       */
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeInt32(1, categoryId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeInt32(2, categoryOrder_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeBytes(3, getCategoryNameBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          output.writeBytes(4, getViewPathBytes());
        }
        for (int i = 0; i < billerList_.size(); i++) {
          output.writeMessage(5, billerList_.get(i));
        }
        for (int i = 0; i < filterProperties_.size(); i++) {
          output.writeBytes(6, filterProperties_.getByteString(i));
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          output.writeBytes(7, getTextDisclaimerBytes());
        }
        getUnknownFields().writeTo(output);
      }
      /**
       * Sums the field sizes and caches the total. Each biller's computeMessageSize also caches
       * that biller's own size.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
            .computeInt32Size(1, categoryId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
            .computeInt32Size(2, categoryOrder_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream
            .computeBytesSize(3, getCategoryNameBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += CodedOutputStream
            .computeBytesSize(4, getViewPathBytes());
        }
        for (int i = 0; i < billerList_.size(); i++) {
          size += CodedOutputStream
            .computeMessageSize(5, billerList_.get(i));
        }
        {
          int dataSize = 0;
          for (int i = 0; i < filterProperties_.size(); i++) {
            dataSize += CodedOutputStream
              .computeBytesSizeNoTag(filterProperties_.getByteString(i));
          }
          size += dataSize;
          // One tag byte per filter string, since tag 50 fits in one varint byte.
          size += 1 * getFilterPropertiesList().size();
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          size += CodedOutputStream
            .computeBytesSize(7, getTextDisclaimerBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }
      @Override
      protected Object writeReplace()
          throws ObjectStreamException {
        return super.writeReplace();
      }

      /**
       * The parseFrom overloads check required fields after parsing and throw when category_id,
       * category_name or view_path is missing.
       */
      public static ProtoBillerList.Response.BillerCategory parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static ProtoBillerList.Response.BillerCategory parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static ProtoBillerList.Response.BillerCategory parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static ProtoBillerList.Response.BillerCategory parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static ProtoBillerList.Response.BillerCategory parseFrom(InputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static ProtoBillerList.Response.BillerCategory parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static ProtoBillerList.Response.BillerCategory parseDelimitedFrom(InputStream input)
          throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static ProtoBillerList.Response.BillerCategory parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static ProtoBillerList.Response.BillerCategory parseFrom(
          CodedInputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static ProtoBillerList.Response.BillerCategory parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      /**
       * Returns a fresh builder; newBuilder(prototype) and toBuilder copy an existing message
       * through mergeFrom.
       */
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(ProtoBillerList.Response.BillerCategory prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }

      @Override
      protected Builder newBuilderForType(
          GeneratedMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }

      static {
        // Fills the default instance after it was constructed earlier in source order.
        defaultInstance.initFields();
      }
		}
    /**
     * Unknown wire fields of this Response, written back by writeTo.
     */
    private final UnknownFieldSet unknownFields;
        /**
         * Shared default Response; initFields fills it from the static block.
         */
        private static final Response defaultInstance = new Response(true);
        /**
         * Cached isInitialized result: -1 means unknown, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached serialized size, -1 until first computed.
         */
        private int memoizedSerializedSize = -1;
    // Use Response.newBuilder() to construct.
    private Response(GeneratedMessage.Builder<?> builder) {
      // Takes the builder's unknown fields; buildPartial assigns every other field after this
      // returns.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Response(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    public static Response getDefaultInstance() {
      return defaultInstance;
    }

    public Response getDefaultInstanceForType() {
      return defaultInstance;
    }
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tags until end of input. The default case comes first in the source, but the switch
     * matches by value. Tag 18 is field 2 (a nested category), tag 26 is field 3 (a filter
     * string), and tag 32 is field 4 (the int64 sync time, message bit 2).
     */
    private Response(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              // An enum number this code does not know is kept as an unknown varint for field 1.
              // res_code then stays absent, and isInitialized fails for that message.
              int rawValue = input.readEnum();
              ProtoBillerList.Response.STATUS value = ProtoBillerList.Response.STATUS.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                resCode_ = value;
              }
              break;
            }
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                billerCategory_ = new ArrayList<ProtoBillerList.Response.BillerCategory>();
                mutable_bitField0_ |= 0x00000002;
              }
              billerCategory_.add(input.readMessage(ProtoBillerList.Response.BillerCategory.PARSER, extensionRegistry));
              break;
            }
            case 26: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                filterProperties_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000004;
              }
              filterProperties_.add(input.readBytes());
              break;
            }
            case 32: {
              bitField0_ |= 0x00000002;
              billerListSyncTime_ = input.readInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes only the lists created during this parse.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          billerCategory_ = Collections.unmodifiableList(billerCategory_);
        }
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          filterProperties_ = new UnmodifiableLazyStringList(filterProperties_);
        }
        // Set in finally, so an unfinished message attached to a parse error still has its unknown
        // fields.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ProtoBillerList.internal_static_upay_Response_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Fills the reflection accessors for Response on first use.
      return ProtoBillerList.internal_static_upay_Response_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ProtoBillerList.Response.class, ProtoBillerList.Response.Builder.class);
    }

    @Override
    public Parser<Response> getParserForType() {
      return PARSER;
    }

    /**
     * Protobuf enum {@code upay.Response.STATUS}
     */
    public enum STATUS
        implements ProtocolMessageEnum {
      /**
       * <code>SUCCESS = 0;</code>
       */
      SUCCESS(0, 0),
      /**
       * <code>FAILURE = 1;</code>
       */
      FAILURE(1, 1),
      /**
       * Two status constants, SUCCESS and FAILURE; each one's descriptor index equals its wire
       * number.
       */
      ;

      /**
       * <code>SUCCESS = 0;</code>
       */
      public static final int SUCCESS_VALUE = 0;
      /**
       * <code>FAILURE = 1;</code>
       */
      public static final int FAILURE_VALUE = 1;


      public final int getNumber() { return value; }

      /**
       * Returns null for any other number. The stream constructor relies on that to send unknown
       * codes into the unknown-field set.
       */
      public static STATUS valueOf(int value) {
        switch (value) {
          case 0: return SUCCESS;
          case 1: return FAILURE;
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
              public STATUS findValueByNumber(int number) {
                return STATUS.valueOf(number);
              }
            };

      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        // Looks up this constant's descriptor by declaration index.
        return getDescriptor().getValues().get(index);
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // STATUS is the first enum nested in Response, so its descriptor is entry 0.
        return ProtoBillerList.Response.getDescriptor().getEnumTypes().get(0);
      }

      private static final STATUS[] VALUES = values();

      /**
       * Rejects descriptors of another enum with IllegalArgumentException, then indexes VALUES by
       * the descriptor's index.
       */
      public static STATUS valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      private final int index;
      private final int value;

      private STATUS(int index, int value) {
        this.index = index;
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:upay.Response.STATUS)
    }

    /**
     * Read-only view shared by BillerCategory and its Builder. category_id, category_name and
     * view_path are required.
     */
    public interface BillerCategoryOrBuilder
        extends MessageOrBuilder {

      // required int32 category_id = 1;
      /**
       * <code>required int32 category_id = 1;</code>
       */
      boolean hasCategoryId();
      /**
       * <code>required int32 category_id = 1;</code>
       */
      int getCategoryId();

      // optional int32 category_order = 2;
      /**
       * <code>optional int32 category_order = 2;</code>
       */
      boolean hasCategoryOrder();
      /**
       * <code>optional int32 category_order = 2;</code>
       */
      int getCategoryOrder();

      // required string category_name = 3;
      /**
       * <code>required string category_name = 3;</code>
       */
      boolean hasCategoryName();
      /**
       * <code>required string category_name = 3;</code>
       */
      String getCategoryName();
      /**
       * <code>required string category_name = 3;</code>
       */
      ByteString
          getCategoryNameBytes();

      // required string view_path = 4;
      /**
       * <code>required string view_path = 4;</code>
       */
      boolean hasViewPath();
      /**
       * <code>required string view_path = 4;</code>
       */
      String getViewPath();
      /**
       * <code>required string view_path = 4;</code>
       */
      ByteString
          getViewPathBytes();

      // repeated .upay.Response.BillerCategory.BillerData biller_list = 5;
      /**
       * <code>repeated .upay.Response.BillerCategory.BillerData biller_list = 5;</code>
       */
      List<ProtoBillerList.Response.BillerCategory.BillerData> 
          getBillerListList();
      /**
       * <code>repeated .upay.Response.BillerCategory.BillerData biller_list = 5;</code>
       */
      ProtoBillerList.Response.BillerCategory.BillerData getBillerList(int index);
      /**
       * <code>repeated .upay.Response.BillerCategory.BillerData biller_list = 5;</code>
       */
      int getBillerListCount();
      /**
       * <code>repeated .upay.Response.BillerCategory.BillerData biller_list = 5;</code>
       */
      List<? extends ProtoBillerList.Response.BillerCategory.BillerDataOrBuilder> 
          getBillerListOrBuilderList();
      /**
       * <code>repeated .upay.Response.BillerCategory.BillerData biller_list = 5;</code>
       */
      ProtoBillerList.Response.BillerCategory.BillerDataOrBuilder getBillerListOrBuilder(
          int index);

      // repeated string filter_properties = 6;
      /**
       * <code>repeated string filter_properties = 6;</code>
       */
      List<String>
      getFilterPropertiesList();
      /**
       * <code>repeated string filter_properties = 6;</code>
       */
      int getFilterPropertiesCount();
      /**
       * <code>repeated string filter_properties = 6;</code>
       */
      String getFilterProperties(int index);
      /**
       * <code>repeated string filter_properties = 6;</code>
       */
      ByteString
          getFilterPropertiesBytes(int index);

      // optional string text_disclaimer = 7;
      /**
       * <code>optional string text_disclaimer = 7;</code>
       */
      boolean hasTextDisclaimer();
      /**
       * <code>optional string text_disclaimer = 7;</code>
       */
      String getTextDisclaimer();
      /**
       * <code>optional string text_disclaimer = 7;</code>
       */
      ByteString
          getTextDisclaimerBytes();
    }
    // required .upay.Response.STATUS res_code = 1;
    public static final int RES_CODE_FIELD_NUMBER = 1;
    /**
     * <code>required .upay.Response.STATUS res_code = 1;</code>
     */
    public boolean hasResCode() {
      // Message bit 1; the field is required.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required .upay.Response.STATUS res_code = 1;</code>
     */
    public ProtoBillerList.Response.STATUS getResCode() {
      return resCode_;
    }

    // repeated .upay.Response.BillerCategory biller_category = 2;
    public static final int BILLER_CATEGORY_FIELD_NUMBER = 2;
    /**
     * <code>repeated .upay.Response.BillerCategory biller_category = 2;</code>
     */
    public List<ProtoBillerList.Response.BillerCategory> getBillerCategoryList() {
      // Returns the stored list itself, immutable after parsing or building.
      return billerCategory_;
    }
    /**
     * <code>repeated .upay.Response.BillerCategory biller_category = 2;</code>
     */
    public List<? extends ProtoBillerList.Response.BillerCategoryOrBuilder> 
        getBillerCategoryOrBuilderList() {
      return billerCategory_;
    }
    /**
     * <code>repeated .upay.Response.BillerCategory biller_category = 2;</code>
     */
    public int getBillerCategoryCount() {
      return billerCategory_.size();
    }
    /**
     * <code>repeated .upay.Response.BillerCategory biller_category = 2;</code>
     */
    public ProtoBillerList.Response.BillerCategory getBillerCategory(int index) {
      return billerCategory_.get(index);
    }
    /**
     * <code>repeated .upay.Response.BillerCategory biller_category = 2;</code>
     */
    public ProtoBillerList.Response.BillerCategoryOrBuilder getBillerCategoryOrBuilder(
        int index) {
      return billerCategory_.get(index);
    }

    // repeated string filter_properties = 3;
    public static final int FILTER_PROPERTIES_FIELD_NUMBER = 3;
    /**
     * <code>repeated string filter_properties = 3;</code>
     */
    public List<String>
        getFilterPropertiesList() {
      return filterProperties_;
    }
    /**
     * <code>repeated string filter_properties = 3;</code>
     */
    public int getFilterPropertiesCount() {
      return filterProperties_.size();
    }
    /**
     * <code>repeated string filter_properties = 3;</code>
     */
    public String getFilterProperties(int index) {
      return filterProperties_.get(index);
    }
    /**
     * <code>repeated string filter_properties = 3;</code>
     */
    public ByteString
        getFilterPropertiesBytes(int index) {
      return filterProperties_.getByteString(index);
    }

    // required int64 biller_list_sync_time = 4;
    public static final int BILLER_LIST_SYNC_TIME_FIELD_NUMBER = 4;
    /**
     * <code>required int64 biller_list_sync_time = 4;</code>
     */
    public boolean hasBillerListSyncTime() {
      // Message bit 2 holds the sync time; the builder uses bit 8 for the same field.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required int64 biller_list_sync_time = 4;</code>
     */
    public long getBillerListSyncTime() {
      return billerListSyncTime_;
    }

    /**
     * Defaults read for absent fields: SUCCESS, empty lists and 0.
     */
    private void initFields() {
      resCode_ = ProtoBillerList.Response.STATUS.SUCCESS;
      billerCategory_ = Collections.emptyList();
      filterProperties_ = LazyStringArrayList.EMPTY;
      billerListSyncTime_ = 0L;
    }
    /**
     * Cached after the first call. Needs res_code and the sync time, and every category must pass
     * its own check, which in turn checks every biller.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasResCode()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasBillerListSyncTime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getBillerCategoryCount(); i++) {
        if (!getBillerCategory(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes res_code as its enum number, each category as a nested message, each filter string,
     * then the sync time and the unknown fields. getSerializedSize runs first, so nested sizes are
     * cached before writeMessage emits their length prefixes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, resCode_.getNumber());
      }
      for (int i = 0; i < billerCategory_.size(); i++) {
        output.writeMessage(2, billerCategory_.get(i));
      }
      for (int i = 0; i < filterProperties_.size(); i++) {
        output.writeBytes(3, filterProperties_.getByteString(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(4, billerListSyncTime_);
      }
      getUnknownFields().writeTo(output);
    }
    /**
     * Sums the field sizes and caches the total. Example: a Response holding only res_code FAILURE
     * and sync time 5 takes 2 bytes for field 1 and 2 for field 4, 4 bytes in all with no unknown
     * fields.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeEnumSize(1, resCode_.getNumber());
      }
      for (int i = 0; i < billerCategory_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, billerCategory_.get(i));
      }
      {
        int dataSize = 0;
        for (int i = 0; i < filterProperties_.size(); i++) {
          dataSize += CodedOutputStream
            .computeBytesSizeNoTag(filterProperties_.getByteString(i));
        }
        size += dataSize;
        // One tag byte per filter string, since tag 26 is a single varint byte.
        size += 1 * getFilterPropertiesList().size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(4, billerListSyncTime_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * The parseFrom overloads check required fields after parsing. They throw when res_code or the
     * sync time is missing, or when any nested category or biller is incomplete.
     */
    public static ProtoBillerList.Response parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProtoBillerList.Response parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoBillerList.Response parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProtoBillerList.Response parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoBillerList.Response parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtoBillerList.Response parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, so several responses can follow one another on one
     * stream.
     */
    public static ProtoBillerList.Response parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ProtoBillerList.Response parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ProtoBillerList.Response parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtoBillerList.Response parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns a fresh builder; newBuilder(prototype) and toBuilder copy an existing message
     * through mergeFrom.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ProtoBillerList.Response prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    static {
      // Fills the default instance after its construction.
      defaultInstance.initFields();
    }
	}

	/**
	 * Read-only view shared by Response and Response.Builder, so code can read either one without
	 * building.
	 */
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
    /**
     * Descriptor and accessor table of BillerCategory, set by the descriptor assigner from
     * Response's first nested type.
     */
    private static Descriptors.Descriptor internal_static_upay_Response_BillerCategory_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_Response_BillerCategory_fieldAccessorTable;
  /**
   * Same pair for BillerData, the first nested type of BillerCategory.
   */
  private static Descriptors.Descriptor
      internal_static_upay_Response_BillerCategory_BillerData_descriptor;
  private static GeneratedMessage.FieldAccessorTable
      internal_static_upay_Response_BillerCategory_BillerData_fieldAccessorTable;

    /**
     * Same pair for FieldDetail, the first nested type of BillerData.
     */
    private static Descriptors.Descriptor internal_static_upay_Response_BillerCategory_BillerData_FieldDetail_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_Response_BillerCategory_BillerData_FieldDetail_fieldAccessorTable;
  private ProtoBillerList() {}
  /**
   * The body is empty, so nothing is registered. The descriptor assigner below likewise returns no
   * extension registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view of Request and its Builder. The only field is the required customer id.
   */
  public interface RequestOrBuilder
      extends MessageOrBuilder {

    // required int32 customer_id = 1;
    /**
     * <code>required int32 customer_id = 1;</code>
     */
    boolean hasCustomerId();
    /**
     * <code>required int32 customer_id = 1;</code>
     */
    int getCustomerId();
  }
  /**
   * Protobuf type {@code upay.Request}
   */
  public static final class Request extends
      GeneratedMessage
      implements RequestOrBuilder {
    // Use Request.newBuilder() to construct.
    private Request(GeneratedMessage.Builder<?> builder) {
      // Used by Request.Builder.buildPartial; copies the builder's unknown fields.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance, which the static block creates and then fills.
     */
    private Request(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Assigned in the static block rather than at its declaration.
     */
    private static final Request defaultInstance;
    public static Request getDefaultInstance() {
      return defaultInstance;
    }

    public Request getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tags until end of input. Tag 8 is field 1 as a varint and sets presence bit 1; all
     * other tags become unknown fields.
     */
    private Request(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              customerId_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partial request to the exception for callers that merge it.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Set in finally, so the unfinished message has its unknown fields too.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ProtoBillerList.internal_static_upay_Request_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ProtoBillerList.internal_static_upay_Request_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ProtoBillerList.Request.class, ProtoBillerList.Request.Builder.class);
    }

    /**
     * Parser behind every parseFrom overload. It builds the request through the stream constructor
     * without checking the required id; the parseFrom variants add that check.
     */
    public static Parser<Request> PARSER =
        new AbstractParser<Request>() {
      public Request parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Request(input, extensionRegistry);
      }
    };

    @Override
    public Parser<Request> getParserForType() {
      return PARSER;
    }

    /**
     * Bit 1 marks customer_id as present.
     */
    private int bitField0_;
    // required int32 customer_id = 1;
    public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
    private int customerId_;
    /**
     * <code>required int32 customer_id = 1;</code>
     */
    public boolean hasCustomerId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required int32 customer_id = 1;</code>
     */
    public int getCustomerId() {
      return customerId_;
    }

    private void initFields() {
      customerId_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Cached after the first call; fails only when customer_id is absent.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasCustomerId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes customer_id if present, then the unknown fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, customerId_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Caches the encoded size. Example: customer_id 300 takes one tag byte and a two-byte varint,
     * 3 in all; a negative id is sign-extended to a ten-byte varint, 11 in all.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, customerId_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * The parseFrom overloads throw when customer_id is missing after parsing.
     */
    public static ProtoBillerList.Request parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProtoBillerList.Request parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoBillerList.Request parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProtoBillerList.Request parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoBillerList.Request parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtoBillerList.Request parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ProtoBillerList.Request parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ProtoBillerList.Request parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ProtoBillerList.Request parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtoBillerList.Request parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns a fresh builder; newBuilder(prototype) and toBuilder copy a request through
     * mergeFrom.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ProtoBillerList.Request prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code upay.Request}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements ProtoBillerList.RequestOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ProtoBillerList.internal_static_upay_Request_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ProtoBillerList.internal_static_upay_Request_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ProtoBillerList.Request.class, ProtoBillerList.Request.Builder.class);
      }

      // Construct using ProtoBillerList.Request.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Request has no message-typed fields, so there is no field builder to create either way.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Zeroes the id and clears bit 1, so build() fails until the id is set again.
       */
      public Builder clear() {
        super.clear();
        customerId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * Builds a partial copy and merges it into a new builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return ProtoBillerList.internal_static_upay_Request_descriptor;
      }

      public ProtoBillerList.Request getDefaultInstanceForType() {
        return ProtoBillerList.Request.getDefaultInstance();
      }

      /**
       * Fails with the uninitialized-message exception when customer_id was never set.
       */
      public ProtoBillerList.Request build() {
        ProtoBillerList.Request result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the id and bit 1 into a new message; builder and message share the same single-bit
       * layout.
       */
      public ProtoBillerList.Request buildPartial() {
        ProtoBillerList.Request result = new ProtoBillerList.Request(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.customerId_ = customerId_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof ProtoBillerList.Request) {
          return mergeFrom((ProtoBillerList.Request)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies customer_id only when other has it, then merges the unknown fields. An identity
       * check skips merging the default instance.
       */
      public Builder mergeFrom(ProtoBillerList.Request other) {
        if (other == ProtoBillerList.Request.getDefaultInstance()) return this;
        if (other.hasCustomerId()) {
          setCustomerId(other.getCustomerId());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasCustomerId()) {
          
          return false;
        }
        return true;
      }

      /**
       * Merges whatever the parser produced, in finally: the full request on success, the
       * unfinished one on InvalidProtocolBufferException, and nothing for other errors. The
       * exception still propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ProtoBillerList.Request parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ProtoBillerList.Request) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 1 marks customer_id as set, matching the message's bit, so buildPartial copies it as
       * it is.
       */
      private int bitField0_;

      // required int32 customer_id = 1;
      private int customerId_ ;
      /**
       * <code>required int32 customer_id = 1;</code>
       */
      public boolean hasCustomerId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required int32 customer_id = 1;</code>
       */
      public int getCustomerId() {
        return customerId_;
      }
      /**
       * <code>required int32 customer_id = 1;</code>
       */
      public Builder setCustomerId(int value) {
        // Any int counts as present, including 0 and negative values.
        bitField0_ |= 0x00000001;
        customerId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 customer_id = 1;</code>
       */
      public Builder clearCustomerId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        customerId_ = 0;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:upay.Request)
    }

    static {
      // Creates and fills the default Request. PARSER is declared earlier in the class and is
      // already initialized by then.
      defaultInstance = new Request(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:upay.Request)
  }

  /**
   * Descriptor and accessor table of Request, the first top-level message type.
   */
  private static Descriptors.Descriptor
    internal_static_upay_Request_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_upay_Request_fieldAccessorTable;

  /**
   * File descriptor built by the static block below; it is null until that block finishes.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // The array holds the serialized schema split over several string literals, which
    // internalBuildGeneratedFileFrom joins and parses. The property names and order in the
    // accessor tables below must match the schema it describes.
    String[] descriptorData = {
      "\n\020BillerList.proto\022\004upay\"\036\n\007Request\022\023\n\013c" +
      "ustomer_id\030\001 \002(\005\"\311\010\n\010Response\022\'\n\010res_cod" +
      "e\030\001 \002(\0162\025.upay.Response.STATUS\0226\n\017biller" +
      "_category\030\002 \003(\0132\035.upay.Response.BillerCa" +
      "tegory\022\031\n\021filter_properties\030\003 \003(\t\022\035\n\025bil" +
      "ler_list_sync_time\030\004 \002(\003\032\375\006\n\016BillerCateg" +
      "ory\022\023\n\013category_id\030\001 \002(\005\022\026\n\016category_ord" +
      "er\030\002 \001(\005\022\025\n\rcategory_name\030\003 \002(\t\022\021\n\tview_" +
      "path\030\004 \002(\t\022=\n\013biller_list\030\005 \003(\0132(.upay.R" +
      "esponse.BillerCategory.BillerData\022\031\n\021fil",
      "ter_properties\030\006 \003(\t\022\027\n\017text_disclaimer\030" +
      "\007 \001(\t\032\240\005\n\nBillerData\022\021\n\tbiller_id\030\001 \002(\005\022" +
      "\026\n\016is_bbps_biller\030\002 \002(\010\022\023\n\013biller_name\030\003" +
      " \002(\t\022\027\n\017biller_logo_url\030\004 \001(\t\022\024\n\014should_" +
      "fetch\030\005 \002(\010\022\022\n\ndisclaimer\030\006 \001(\t\022\026\n\016searc" +
      "h_keyword\030\007 \003(\t\022\022\n\nerror_info\030\010 \001(\t\022K\n\rf" +
      "ield_details\030\t \003(\01324.upay.Response.Bille" +
      "rCategory.BillerData.FieldDetail\022\031\n\021can_" +
      "raise_dispute\030\n \001(\010\022#\n\033show_generate_bil" +
      "l_checkbox\030\013 \001(\010\032\325\002\n\013FieldDetail\022\022\n\npara",
      "m_name\030\001 \001(\t\022P\n\tdata_type\030\002 \001(\0162=.upay.R" +
      "esponse.BillerCategory.BillerData.FieldD" +
      "etail.DataType\022\023\n\013is_optional\030\003 \001(\010\022\030\n\020v" +
      "alidation_regex\030\004 \001(\t\022\r\n\005label\030\005 \001(\t\022\023\n\013" +
      "placeholder\030\006 \001(\t\022\022\n\nfield_info\030\007 \001(\t\022\021\n" +
      "\thelp_text\030\010 \001(\t\022\020\n\010help_url\030\t \001(\t\022\024\n\014sh" +
      "ow_contact\030\n \001(\010\022\023\n\013crop_length\030\013 \001(\005\")\n" +
      "\010DataType\022\020\n\014ALPHANUMERIC\020\000\022\013\n\007NUMERIC\020\001" +
      "\"\"\n\006STATUS\022\013\n\007SUCCESS\020\000\022\013\n\007FAILURE\020\001B-\n\032" +
      "com.dordalin.upay.protocolB\017ProtoBillerL",
      "ist"
    };
    // Callback run once the file descriptor is built. It stores the root and pulls out each
    // message descriptor by position: Request is message 0, Response is message 1, and each nested
    // type is entry 0 of its parent. It then builds one accessor table per message.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_upay_Request_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // Accessor tables map each property name, in field order, to getter and setter methods
          // found by reflection, so the names must match the methods of each message class and its
          // builder.
          internal_static_upay_Request_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_Request_descriptor,
              new String[] { "CustomerId", });
          internal_static_upay_Response_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_upay_Response_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_Response_descriptor,
              new String[] { "ResCode", "BillerCategory", "FilterProperties", "BillerListSyncTime", });
          internal_static_upay_Response_BillerCategory_descriptor =
            internal_static_upay_Response_descriptor.getNestedTypes().get(0);
          internal_static_upay_Response_BillerCategory_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_Response_BillerCategory_descriptor,
              new String[] { "CategoryId", "CategoryOrder", "CategoryName", "ViewPath", "BillerList", "FilterProperties", "TextDisclaimer", });
          internal_static_upay_Response_BillerCategory_BillerData_descriptor =
            internal_static_upay_Response_BillerCategory_descriptor.getNestedTypes().get(0);
          internal_static_upay_Response_BillerCategory_BillerData_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_Response_BillerCategory_BillerData_descriptor,
              new String[] { "BillerId", "IsBbpsBiller", "BillerName", "BillerLogoUrl", "ShouldFetch", "Disclaimer", "SearchKeyword", "ErrorInfo", "FieldDetails", "CanRaiseDispute", "ShowGenerateBillCheckbox", });
          internal_static_upay_Response_BillerCategory_BillerData_FieldDetail_descriptor =
            internal_static_upay_Response_BillerCategory_BillerData_descriptor.getNestedTypes().get(0);
          internal_static_upay_Response_BillerCategory_BillerData_FieldDetail_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_Response_BillerCategory_BillerData_FieldDetail_descriptor,
              new String[] { "ParamName", "DataType", "IsOptional", "ValidationRegex", "Label", "Placeholder", "FieldInfo", "HelpText", "HelpUrl", "ShowContact", "CropLength", });
          // Returns null, since no extension registry is needed.
          return null;
        }
      };
    // Builds the file descriptor from the serialized data with no dependency files, then hands it
    // to the assigner above.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }

}

/*
 * Defines two protocol-buffer messages for a registration exchange: Request, with two required
 * string fields, and Response, with one required status enum. Incoming bytes go through each
 * message's PARSER into a private constructor that reads wire tags, records which fields were seen
 * in a presence bit mask, and keeps unrecognised tags. Outgoing messages are assembled in a nested
 * Builder, whose build() refuses any message with a required field missing. The message classes
 * read the static descriptors and reflective accessor tables, which the outer static block fills
 * once from a serialized file descriptor.
 */
package com.dordalin.upay.protocol;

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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Serves only as a namespace for the two message types, their builders and the shared descriptor
 * state; the private constructor keeps it from being instantiated.
 */
public final class ProtoFCMRegister {
    private ProtoFCMRegister() {
    }

    /**
     * The body is empty, so the given registry is left untouched and passing it has no effect on
     * how Request or Response are parsed.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    /**
     * Read-only view shared by Request and Request.Builder, so callers can inspect either a
     * finished message or one still under construction through the same presence checks and
     * getters.
     */
    public static abstract interface RequestOrBuilder extends MessageOrBuilder {

        /**
         * has methods report whether the field was explicitly set or parsed; the matching getters
         * still return a default value when it was not.
         */
        public abstract boolean hasMsisdn();
        public abstract String getMsisdn();
        public abstract ByteString getMsisdnBytes();

        public abstract boolean hasRegid();
        public abstract String getRegid();
        public abstract ByteString getRegidBytes();
    }
    /**
     * Immutable message; each string field is held as an Object that is either a String or a
     * ByteString and is converted on demand to whichever form a getter asks for.
     */
    public static final class Request extends
            GeneratedMessage implements RequestOrBuilder {


        private static final long serialVersionUID = 0L;
        /**
         * Holds every field whose tag the parser did not recognise; writeTo emits them again
         * unchanged, so a message survives a round trip through code that knows fewer fields.
         */
        private final UnknownFieldSet unknownFields;
        /**
         * Every static parseFrom and parseDelimitedFrom overload, and Builder.mergeFrom, goes
         * through this instance; AbstractParser handles the byte-array and stream plumbing and
         * calls parsePartialFrom, which runs the wire-reading constructor without checking
         * required fields.
         */
        public static Parser<Request> PARSER =
                new AbstractParser<Request>() {
                    public Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry){
                        return new Request(input, extensionRegistry);

                    }


                };
        /**
         * Used by Builder.buildPartial; the builder copies field values and presence bits into the
         * new object after this constructor returns.
         */
        private Request(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        @Override
        public Parser<Request> getParserForType(){
            return PARSER;
        }
        /**
         * Used only to create defaultInstance; the flag merely selects this overload, and the
         * string fields stay null until the static block calls initFields.
         */
        private Request(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

        /**
         * Reads tags until the input ends (tag 0) or parseUnknownField returns false on an
         * end-group tag. A tag is (field number << 3) | wire type: field 1 length-delimited is
         * (1<<3)|2 = 0xA, and field 2 is (2<<3)|2 = 0x12. Any other tag, including a known field
         * number with an unexpected wire type, lands in unknownFields. A field that appears twice
         * keeps its last value.
         */
        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                // Sets the defaults before reading, so a field absent from the input reads back as
                // its default instead of null.
                initFields();
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if(!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 0xA: {
                                bitField0_ |= 1;
                                // Keeps the raw bytes; UTF-8 decoding is deferred to getMsisdn, so
                                // bytes that are not valid UTF-8 do not make parsing fail.
                                msisdn_ = input.readBytes();
                                break;
                            }
                            case 0x12: {
                                bitField0_ |= 2;
                                regid_ = input.readBytes();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message, so Builder.mergeFrom can still merge
                    // whatever was read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Any other I/O failure is turned into InvalidProtocolBufferException, with
                    // the same partial message attached.
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    // Runs on both success and failure, so a partial message handed out with an
                    // exception also has its unknown fields frozen.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            } catch (Throwable undeclared) {
                // Neither this constructor nor parsePartialFrom declares checked exceptions, so
                // sneakyThrow passes the InvalidProtocolBufferException through unchanged, and
                // callers of parseFrom still receive it as declared.
                throw sneakyThrow(undeclared);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Shared default instance: both strings are at their defaults and no presence bits are
         * set, so it fails isInitialized. Builder.mergeFrom recognises it by identity and skips
         * it.
         */
        public static Request getDefaultInstance() { return defaultInstance; }
        @Override
        public Request getDefaultInstanceForType() { return defaultInstance; }
        @Override
        public final UnknownFieldSet getUnknownFields() { return unknownFields; }
        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() { return internal_static_upay_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(Request.class, Builder.class); }

        private static final Request defaultInstance;
        static {
            defaultInstance = new Request(true);
            defaultInstance.initFields();
        }

        public static final Descriptors.Descriptor getDescriptor() { return internal_static_upay_Request_descriptor; }
        /**
         * Presence bits: 0x01 for msisdn and 0x02 for regid. Only the parser and
         * Builder.buildPartial set them. A field that was set to its default value still counts as
         * present.
         */
        private int bitField0_;

        public static final int MSISDN_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; each getter stores the converted form, so
         * repeated calls to the same getter do not convert again.
         */
        private Object msisdn_;
        public boolean hasMsisdn() { return ((bitField0_ & 0x01) == 0x01); }
        /**
         * When it holds bytes, this decodes them as UTF-8. The decoded string replaces the bytes
         * only if they are valid UTF-8; otherwise the original bytes stay for getMsisdnBytes and
         * re-serialization, and the caller gets a lossy decoding.
         */
        public String getMsisdn() {
            Object ref = msisdn_;
            if (ref instanceof String) { return (String) ref; }
            else {
                ByteString sref = (ByteString) ref;
                String sdata = sref.toStringUtf8();
                if (sref.isValidUtf8()) { msisdn_ = sdata; }
                return sdata;
            }
        }

        /**
         * Encodes a cached String once and keeps the bytes. writeTo and getSerializedSize both
         * read through here, so they measure and write the same bytes; the next getMsisdn call
         * decodes again.
         */
        public ByteString getMsisdnBytes() {
            Object ref = msisdn_;
            if (ref instanceof String) {
                ByteString barray = ByteString.copyFromUtf8((String) ref);
                msisdn_ = barray;
                return barray;
            }
            else { return (ByteString) ref; }
        }

        public static final int REGID_FIELD_NUMBER = 2;
        private Object regid_;
        public boolean hasRegid() { return ((bitField0_ & 0x02) == 0x02); }
        /**
         * Follows the same caching rules as getMsisdn, applied to regid_.
         */
        public String getRegid() {
            Object ref = regid_;
            if (ref instanceof String) { return (String) ref; }
            else {
                ByteString sref = (ByteString) ref;
                String sdata = sref.toStringUtf8();
                if (sref.isValidUtf8()) { regid_ = sdata; }
                return sdata;
            }
        }

        /**
         * Follows the same caching rules as getMsisdnBytes, applied to regid_.
         */
        public ByteString getRegidBytes() {
            Object ref = regid_;
            if (ref instanceof String) {
                ByteString barray = ByteString.copyFromUtf8((String) ref);
                regid_ = barray;
                return barray;
            }
            else { return (ByteString) ref; }
        }

        /**
         * Sets both strings to their defaults without touching the presence bits; it runs for the
         * default instance and at the start of parsing.
         */
        private void initFields() { msisdn_ = ""; regid_ = ""; }
        /**
         * -1 means not yet computed, 0 means a required field is missing, and 1 means both are
         * present. Caching holds because the fields do not change after construction.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) { return isInitialized == 1; }

            if (!hasMsisdn()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasRegid()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Fills memoizedSerializedSize before writing; the returned value is not used here.
            getSerializedSize();
            // Writes only present fields, field 1 before field 2, then the unknown fields; an
            // absent field costs no bytes even though it holds a default.
            if (((bitField0_ & 0x01) == 0x01)) { output.writeBytes(1, getMsisdnBytes()); }
            if (((bitField0_ & 0x02) == 0x02)) { output.writeBytes(2, getRegidBytes()); }
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 marks the size as not yet computed; it is filled on the first call and reused
         * afterwards.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) { return size; }

            size = 0;
            // computeBytesSize counts the tag, the varint length and the bytes themselves, so a
            // 10-byte msisdn takes 1 + 1 + 10 = 12 bytes.
            if (((bitField0_ & 0x01) == 0x01)) { size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getMsisdnBytes()); }
            if (((bitField0_ & 0x02) == 0x02)) { size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getRegidBytes()); }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws java.io.ObjectStreamException { return super.writeReplace(); }

        /**
         * All parseFrom overloads delegate to PARSER. Through AbstractParser, a result lacking
         * msisdn or regid is rejected with InvalidProtocolBufferException, whereas
         * parsePartialFrom skips that check.
         */
        public static Request parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Request parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Request parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Request parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Request parseFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }
        public static Request parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix, then exactly that many bytes, so several messages can be
         * read one after another from a single stream; AbstractParser returns null when the stream
         * is already at its end.
         */
        public static Request parseDelimitedFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static Request parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        /**
         * Reads until this stream ends or a zero tag appears, so the caller must limit the stream
         * to one message.
         */
        public static Request parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }
        public static Request parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starts from an empty builder and merges the prototype, so only the fields the prototype
         * has set are marked present.
         */
        public static Builder newBuilder(Request prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of Request with its own presence bits and field objects. build and
         * buildPartial copy these into a new Request, and the builder can keep being edited
         * afterwards because the String and ByteString values it shares are immutable.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements RequestOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() { return internal_static_upay_Request_descriptor; }
            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() { return internal_static_upay_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(Request.class, Builder.class); }

            private Builder() { maybeForceBuilderInitialization(); }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * The flag check has an empty body because Request has no message-typed fields that
             * would need nested builders.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {

                }
            }

            private static Builder create() { return new Builder(); }

            /**
             * Resets both fields and their presence bits; super.clear also drops any unknown
             * fields gathered so far.
             */
            public Builder clear() {
                super.clear();
                msisdn_ = "";
                bitField0_ = (bitField0_ & ~0x01);
                regid_ = "";
                bitField0_ = (bitField0_ & ~0x02);
                return this;
            }

            /**
             * Takes a snapshot through buildPartial, which works even with required fields
             * missing, then merges it into a fresh builder; only the present fields carry over.
             */
            public Builder clone() { return create().mergeFrom(buildPartial()); }
            public Descriptors.Descriptor getDescriptorForType() { return internal_static_upay_Request_descriptor; }
            public Request getDefaultInstanceForType() { return Request.getDefaultInstance(); }

            /**
             * Throws UninitializedMessageException when either required field lacks its presence
             * bit; the partial result is then discarded.
             */
            public Request build() {
                Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both values unconditionally but only the presence bits that are set, so an
             * unset field carries its current value with no bit, and writeTo skips it.
             */
            public Request buildPartial() {
                Request result = new Request(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0x00;
                if (((from_bitField0_ & 0x01) == 0x01)) {
                    to_bitField0_ |= 0x01;
                }
                result.msisdn_ = msisdn_;

                if (((from_bitField0_ & 0x02) == 0x02)) {
                    to_bitField0_ |= 0x02;
                }
                result.regid_ = regid_;

                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Takes the typed path for Request; any other message type goes through the
             * superclass's reflective field-by-field merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof Request) { return mergeFrom((Request)other); } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Request other) {
                // The default instance has nothing set, so returning early avoids marking the
                // builder changed.
                if (other == Request.getDefaultInstance()) return this;
                // Only fields present in other overwrite ours; absent ones leave this builder's
                // values and bits as they were. Each copy calls onChanged so a parent builder is
                // informed.
                if (other.hasMsisdn()) {
                    bitField0_ |= 0x01;
                    msisdn_ = other.msisdn_;
                    onChanged();

                }
                if (other.hasRegid()) {
                    bitField0_ |= 0x02;
                    regid_ = other.regid_;
                    onChanged();

                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Not memoized, unlike the message's check, because builder state can change between
             * calls.
             */
            public final boolean isInitialized() {
                if (!hasMsisdn()) { return false; }
                if (!hasRegid()) { return false; }
                return true;
            }

            /**
             * Parses one Request from the input and merges it. On a parse error, the finally block
             * merges the partial message carried by the exception before it is rethrown, so fields
             * read before the error still reach the builder.
             */
            public Builder mergeFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extRegistry) {
                try {
                    Request parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extRegistry);

                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Request) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsedMessage != null) { mergeFrom(parsedMessage); }
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

            private int bitField0_;

            /**
             * Starts as an empty String and uses the same String-or-ByteString representation as
             * in Request.
             */
            private Object msisdn_ = "";
            public boolean hasMsisdn() { return (((bitField0_ & 0x01) == 0x01)); }
            /**
             * Unlike Request.getMsisdn, this caches the decoded string even for invalid UTF-8, so
             * the original bytes are replaced by the lossy decoding.
             */
            public String getMsisdn() {
                Object ref = msisdn_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    msisdn_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Rejects null up front; any other string, including an empty one, marks the field
             * present.
             */
            public Builder setMsisdn(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x01;
                msisdn_ = value;
                onChanged();
                return this;
            }

            /**
             * Drops the presence bit and restores the default instance's value, so build() fails
             * again until msisdn is set.
             */
            public Builder clearMsisdn() {
                bitField0_ = (bitField0_ & ~0x01);
                msisdn_ = getDefaultInstance().getMsisdn();
                onChanged();
                return this;
            }

            public ByteString getMsisdnBytes() {
                Object ref = msisdn_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    msisdn_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Stores the bytes as given without checking UTF-8; decoding happens on the first
             * getMsisdn call.
             */
            public Builder setMsisdnBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x01;
                msisdn_ = value;
                onChanged();
                return this;
            }

            /**
             * Follows the same rules as msisdn_, with presence bit 0x02.
             */
            private Object regid_ = "";
            public boolean hasRegid() { return (((bitField0_ & 0x02) == 0x02)); }
            /**
             * Caches the decoded string unconditionally, like the builder's getMsisdn.
             */
            public String getRegid() {
                Object ref = regid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    regid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Rejects null; any other value sets bit 0x02.
             */
            public Builder setRegid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x02;
                regid_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x02 and restores the default instance's value, so build() fails until
             * regid is set again.
             */
            public Builder clearRegid() {
                bitField0_ = (bitField0_ & ~0x02);
                regid_ = getDefaultInstance().getRegid();
                onChanged();
                return this;
            }

            public ByteString getRegidBytes() {
                Object ref = regid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    regid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Stores the bytes unchecked; decoding is deferred to getRegid.
             */
            public Builder setRegidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x02;
                regid_ = value;
                onChanged();
                return this;
            }

        }

    }

    /**
     * Read-only view shared by Response and Response.Builder for the status field.
     */
    public static abstract interface ResponseOrBuilder extends MessageOrBuilder {

        public abstract boolean hasStatus();
        public abstract Response.STATUS_CODES getStatus();
    }

    /**
     * Immutable message with one required enum field; its parsing, presence bits, memoized checks
     * and builder follow the same scheme as Request.
     */
    public static final class Response extends
            GeneratedMessage implements ResponseOrBuilder {

        private static final long serialVersionUID = 0L;
        private final UnknownFieldSet unknownFields;
        /**
         * Entry point for all Response parse methods; parsePartialFrom skips the required-field
         * check that AbstractParser's parseFrom applies.
         */
        public static Parser<Response> PARSER =
                new AbstractParser<Response>() {
                    public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry){
                        return new Response(input, extensionRegistry);

                    }


                };

        private Response(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        @Override
        public Parser<Response> getParserForType(){
            return PARSER;
        }
        private Response(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

        /**
         * Reads until tag 0 or an end-group tag. Tag 0x8 is field 1 as a varint, since (1<<3)|0 =
         * 8. The number is mapped through STATUS_CODES.valueOf; a number with no constant, say 7,
         * goes into unknownFields as varint field 1, so hasStatus stays false while writeTo still
         * re-emits the 7.
         */
        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                // Makes status_ default to SUCCESS rather than null when the field is absent.
                initFields();
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if(!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 0x8: {
                                int rawValue = (int) input.readEnum();
                                STATUS_CODES value = STATUS_CODES.valueOf(rawValue);
                                if (value == null) {
                                    unknownFields.mergeVarintField(1, rawValue);
                                } else {
                                    bitField0_ |= 1;
                                    status_ = value;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partial message so the builder's mergeFrom can keep what was
                    // read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    // Freezes the unknown fields on every exit path, including for a partial
                    // message passed out with an exception.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            } catch (Throwable undeclared) {
                // Lets the checked parse exception escape this undeclared constructor unchanged.
                throw sneakyThrow(undeclared);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Default instance: status is SUCCESS and its bit is clear, so it fails isInitialized.
         */
        public static Response getDefaultInstance() { return defaultInstance; }
        @Override
        public Response getDefaultInstanceForType() { return defaultInstance; }
        @Override
        public final UnknownFieldSet getUnknownFields() { return unknownFields; }
        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() { return internal_static_upay_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(Response.class, com.dordalin.upay.protocol.ProtoFCMRegister.Response.Builder.class); }

        private static final Response defaultInstance;
        static {
            defaultInstance = new com.dordalin.upay.protocol.ProtoFCMRegister.Response(true);
            defaultInstance.initFields();
        }

        public static final Descriptors.Descriptor getDescriptor() { return internal_static_upay_Response_descriptor; }
        /**
         * Only bit 0x01 is used, marking status as present.
         */
        private int bitField0_;

        public static final int STATUS_FIELD_NUMBER = 1;
        private STATUS_CODES status_;
        public boolean hasStatus() { return ((bitField0_ & 0x01) == 0x01); }
        /**
         * Returns SUCCESS when the field is absent, so a caller that must tell absent from SUCCESS
         * has to check hasStatus.
         */
        public STATUS_CODES getStatus() { return status_; }

        private void initFields() { status_ = STATUS_CODES.SUCCESS; }
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) { return isInitialized == 1; }

            if (!hasStatus()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
            // Writes the enum's wire number, not its ordinal or index.
            if (((bitField0_ & 0x01) == 0x01)) { output.writeEnum(1, status_.getNumber()); }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) { return size; }

            size = 0;
            // The size is the tag byte plus the varint of the number, so SUCCESS or FAILED takes 1
            // + 1 = 2 bytes.
            if (((bitField0_ & 0x01) == 0x01)) { size += CodedOutputStream.computeEnumSize(1, status_.getNumber()); }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws java.io.ObjectStreamException { return super.writeReplace(); }

        /**
         * Every parseFrom overload delegates to PARSER and fails when status is missing.
         */
        public static com.dordalin.upay.protocol.ProtoFCMRegister.Response parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.dordalin.upay.protocol.ProtoFCMRegister.Response parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.dordalin.upay.protocol.ProtoFCMRegister.Response parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.dordalin.upay.protocol.ProtoFCMRegister.Response parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.dordalin.upay.protocol.ProtoFCMRegister.Response parseFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }
        public static com.dordalin.upay.protocol.ProtoFCMRegister.Response parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Reads a length prefix, then that many bytes; AbstractParser returns null if the stream
         * is already at its end.
         */
        public static com.dordalin.upay.protocol.ProtoFCMRegister.Response parseDelimitedFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static com.dordalin.upay.protocol.ProtoFCMRegister.Response parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static com.dordalin.upay.protocol.ProtoFCMRegister.Response parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }
        public static com.dordalin.upay.protocol.ProtoFCMRegister.Response parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static com.dordalin.upay.protocol.ProtoFCMRegister.Response.Builder newBuilder() { return Builder.create(); }
        public com.dordalin.upay.protocol.ProtoFCMRegister.Response.Builder newBuilderForType() { return newBuilder(); }
        /**
         * Merges the prototype into an empty builder, carrying status only when the prototype has
         * it set.
         */
        public static com.dordalin.upay.protocol.ProtoFCMRegister.Response.Builder newBuilder(com.dordalin.upay.protocol.ProtoFCMRegister.Response prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public com.dordalin.upay.protocol.ProtoFCMRegister.Response.Builder toBuilder() { return newBuilder(this); }

        @Override
        protected com.dordalin.upay.protocol.ProtoFCMRegister.Response.Builder newBuilderForType(
                BuilderParent parent) {
            com.dordalin.upay.protocol.ProtoFCMRegister.Response.Builder builder = new com.dordalin.upay.protocol.ProtoFCMRegister.Response.Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of Response; it keeps its own status and presence bit until build or
         * buildPartial copies them out.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<com.dordalin.upay.protocol.ProtoFCMRegister.Response.Builder> implements com.dordalin.upay.protocol.ProtoFCMRegister.ResponseOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() { return internal_static_upay_Response_descriptor; }
            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() { return internal_static_upay_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(com.dordalin.upay.protocol.ProtoFCMRegister.Response.class, com.dordalin.upay.protocol.ProtoFCMRegister.Response.Builder.class); }

            private Builder() { maybeForceBuilderInitialization(); }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * The flag check has an empty body because Response has no message-typed fields.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {

                }
            }

            private static Builder create() { return new com.dordalin.upay.protocol.ProtoFCMRegister.Response.Builder(); }

            /**
             * Resets status to SUCCESS and clears its bit; super.clear also drops unknown fields.
             */
            public com.dordalin.upay.protocol.ProtoFCMRegister.Response.Builder clear() {
                super.clear();
                status_ = STATUS_CODES.SUCCESS;
                bitField0_ = (bitField0_ & ~0x01);
                return this;
            }

            /**
             * Snapshots through buildPartial, so cloning works without status set, then merges
             * into a fresh builder.
             */
            public com.dordalin.upay.protocol.ProtoFCMRegister.Response.Builder clone() { return create().mergeFrom(buildPartial()); }
            public Descriptors.Descriptor getDescriptorForType() { return internal_static_upay_Response_descriptor; }
            public com.dordalin.upay.protocol.ProtoFCMRegister.Response getDefaultInstanceForType() { return com.dordalin.upay.protocol.ProtoFCMRegister.Response.getDefaultInstance(); }

            /**
             * Throws UninitializedMessageException when status has not been set, even though
             * getStatus would report SUCCESS.
             */
            public com.dordalin.upay.protocol.ProtoFCMRegister.Response build() {
                com.dordalin.upay.protocol.ProtoFCMRegister.Response result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies status unconditionally and its presence bit only when set.
             */
            public com.dordalin.upay.protocol.ProtoFCMRegister.Response buildPartial() {
                com.dordalin.upay.protocol.ProtoFCMRegister.Response result = new com.dordalin.upay.protocol.ProtoFCMRegister.Response(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0x00;
                if (((from_bitField0_ & 0x01) == 0x01)) {
                    to_bitField0_ |= 0x01;
                }
                result.status_ = status_;

                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Uses the typed merge for Response and the superclass's reflective merge for other
             * message types.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof com.dordalin.upay.protocol.ProtoFCMRegister.Response) { return mergeFrom((com.dordalin.upay.protocol.ProtoFCMRegister.Response)other); } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Goes through setStatus, so a merged status also sets the bit and calls onChanged;
             * unknown fields, including unmapped enum numbers, are merged as well.
             */
            public com.dordalin.upay.protocol.ProtoFCMRegister.Response.Builder mergeFrom(com.dordalin.upay.protocol.ProtoFCMRegister.Response other) {
                if (other == com.dordalin.upay.protocol.ProtoFCMRegister.Response.getDefaultInstance()) return this;
                if (other.hasStatus()) { setStatus(other.getStatus()); }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasStatus()) { return false; }
                return true;
            }

            /**
             * Parses one Response and merges it; on error, the partial message from the exception
             * is merged before the exception is rethrown.
             */
            public com.dordalin.upay.protocol.ProtoFCMRegister.Response.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                try {
                    com.dordalin.upay.protocol.ProtoFCMRegister.Response parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (com.dordalin.upay.protocol.ProtoFCMRegister.Response) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

            private int bitField0_;

            private STATUS_CODES status_ = STATUS_CODES.SUCCESS;
            public boolean hasStatus() { return (((bitField0_ & 0x01) == 0x01)); }
            public STATUS_CODES getStatus() { return status_; }
            /**
             * Rejects null, so the field can only hold one of the declared constants.
             */
            public com.dordalin.upay.protocol.ProtoFCMRegister.Response.Builder setStatus(STATUS_CODES value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x01;
                status_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears the bit and restores SUCCESS, so build() fails until setStatus is called
             * again.
             */
            public com.dordalin.upay.protocol.ProtoFCMRegister.Response.Builder clearStatus() {
                bitField0_ = (bitField0_ & ~0x01);
                status_ = STATUS_CODES.SUCCESS;
                onChanged();
                return this;
            }

        }

        /**
         * Each constant carries index, its position in the descriptor's value list, and value, its
         * wire number; here the two coincide, but lookups by descriptor use index and
         * serialization uses value.
         */
        public static enum STATUS_CODES implements ProtocolMessageEnum {

            SUCCESS(0, 0),

            FAILED(1, 1),

            ;
            public static final int SUCCESS_VALUE = 0;
            public static final int FAILED_VALUE = 1;

            public final int getNumber() { return value; }

            /**
             * Returns null for any number without a constant; the parser relies on this to route
             * such numbers into unknown fields.
             */
            public static STATUS_CODES valueOf(int value) {
                switch (value) {
                    case 0: return SUCCESS;
                    case 1: return FAILED;

                    default: return null;
                }
            }

            /**
             * Exposes number-to-constant lookup to the protobuf runtime, backed by valueOf(int).
             */
            public static Internal.EnumLiteMap<STATUS_CODES> internalGetValueMap() {
                return internalValueMap;
            }

            private static Internal.EnumLiteMap<STATUS_CODES> internalValueMap =
                    new Internal.EnumLiteMap<STATUS_CODES>() {
                        public STATUS_CODES findValueByNumber(int number) {
                            return STATUS_CODES.valueOf(number);
                        }
                    };

            /**
             * Looks up this constant's descriptor by index, which must match its position in the
             * enum descriptor.
             */
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * Takes the first enum type nested in Response's descriptor, so it depends on the
             * outer static block having run.
             */
            public static final Descriptors.EnumDescriptor getDescriptor() {
                return com.dordalin.upay.protocol.ProtoFCMRegister.Response.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Cached because values() returns a new array on every call.
             */
            private static final STATUS_CODES[] VALUES = values();

            /**
             * Rejects a descriptor from any other enum type, then maps its index straight into
             * VALUES.
             */
            public static STATUS_CODES valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new java.lang.IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            private final int index;
            private final int value;

            private STATUS_CODES(int index, int value) {
                this.index = index;
                this.value = value;
            }

        }

    }

    /**
     * Null until the outer static block's assigner runs; the message classes read these for
     * descriptors and reflection.
     */
    private static Descriptors.Descriptor internal_static_upay_Request_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable internal_static_upay_Request_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_upay_Response_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable internal_static_upay_Response_fieldAccessorTable;

    /**
     * Returns the file descriptor that the assigner stores during class initialisation.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
    private static Descriptors.FileDescriptor descriptor;
    static {
        // Serialized form of the file descriptor, split across string literals; the protobuf
        // runtime parses it into the descriptor tree.
        String[] descriptorData = {
                "\n\021FCMRegister.proto\022\004upay\"(\n\007Request\022\016\n\006" +
                        "msisdn\030\001 \002(\t\022\r\n\005regid\030\002 \002(\t\"`\n\010Response" +
                        "\022+\n\006status\030\001 \002(\0162\033.upay.Response.STATUS_" +
                        "CODES\"\'\n\014STATUS_CODES\022\013\n\007SUCCESS\020\000\022\n\n\006F" +
                        "AILED\020\001B/\n\033com.dordalin.upay.protocol_B" +
                        "\020ProtoFCMRegister"
        };
        // Invoked by the runtime once the root descriptor is built. It stores the root, picks the
        // message types by position (0 for Request, 1 for Response), and builds accessor tables
        // whose names are matched to the get, set and has methods reflectively. Those positions
        // and names must agree with the serialized data.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        internal_static_upay_Request_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        internal_static_upay_Request_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_upay_Request_descriptor,
                                new String[] { "Msisdn", "Regid", });
                        internal_static_upay_Response_descriptor =
                                getDescriptor().getMessageTypes().get(1);
                        internal_static_upay_Response_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_upay_Response_descriptor,
                                new String[] { "Status", });
                        // Returns no extension registry because none needs to be filled for this
                        // file.
                        return null;
                    }
                };
        // Builds the descriptor during class initialisation with an empty dependency array, and
        // calls the assigner before returning, so the static fields are set once this block
        // completes.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
    }

}

package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;

public final class ProtoUPIAccount {

    /**
     * Read view shared by the message and its builder. Each getter returns the field's default
     * when the matching has-method is false.
     */
    public interface InvokeRegisterAccountDilogueOrBuilder
            extends MessageOrBuilder {

        InvokeRegisterAccountDilogue.ACTION_TYPE getActionType();

        String getBtnText();

        ByteString
        getBtnTextBytes();

        String getHeader();

        ByteString
        getHeaderBytes();

        boolean getIsCancelable();

        String getMessage();

        ByteString
        getMessageBytes();

        boolean hasActionType();

        boolean hasBtnText();

        boolean hasHeader();

        boolean hasIsCancelable();

        boolean hasMessage();
    }

    public interface ResponseOrBuilder
            extends MessageOrBuilder {

        InvokeRegisterAccountDilogue getInvokeRegAccDialog();

        InvokeRegisterAccountDilogueOrBuilder getInvokeRegAccDialogOrBuilder();

        Response.STATUS_CODES getStatus();

        AccountData getUpiAccountData(int index);

        int getUpiAccountDataCount();

        List<AccountData>
        getUpiAccountDataList();

        AccountDataOrBuilder getUpiAccountDataOrBuilder(
                int index);

        List<? extends AccountDataOrBuilder>
        getUpiAccountDataOrBuilderList();

        /**
         * True only when the dialog was present on the wire or set on a builder; the getter alone
         * cannot tell absent from default.
         */
        boolean hasInvokeRegAccDialog();

        boolean hasStatus();
    }

    /**
     * Protobuf type {@code upay.InvokeRegisterAccountDilogue}
     */
    public static final class InvokeRegisterAccountDilogue extends
            GeneratedMessage
            implements InvokeRegisterAccountDilogueOrBuilder {
        // Use InvokeRegisterAccountDilogue.newBuilder() to construct.
        private InvokeRegisterAccountDilogue(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance. Its fields stay null until initFields() runs in the
         * static block.
         */
        private InvokeRegisterAccountDilogue(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private static final InvokeRegisterAccountDilogue defaultInstance;

        public static InvokeRegisterAccountDilogue getDefaultInstance() {
            return defaultInstance;
        }

        public InvokeRegisterAccountDilogue getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private InvokeRegisterAccountDilogue(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults are set before reading, so a field missing from the input reads as its
            // default and its has-bit stays clear.
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag() returns 0 at the end of input, which ends the message.
                        case 0:
                            done = true;
                            break;
                        // Java matches the case labels first whatever their order, so this branch
                        // only handles tags not listed below. A false return means an end-group
                        // tag, which stops the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), so header is read
                        // as raw length-prefixed bytes and decoded to a String only when first
                        // asked for.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            header_ = input.readBytes();
                            break;
                        }
                        // Tag 34 is field 4 (4 << 3 | 2) and tag 58 is field 7 (7 << 3 | 2), both
                        // length-prefixed.
                        case 34: {
                            bitField0_ |= 0x00000002;
                            message_ = input.readBytes();
                            break;
                        }
                        case 58: {
                            bitField0_ |= 0x00000004;
                            btnText_ = input.readBytes();
                            break;
                        }
                        // Tag 112 is field 14 as a varint (14 << 3 | 0 = 112); tag 136 below is
                        // field 17 as a varint (17 << 3 = 136).
                        case 112: {
                            bitField0_ |= 0x00000008;
                            isCancelable_ = input.readBool();
                            break;
                        }
                        case 136: {
                            int rawValue = input.readEnum();
                            ACTION_TYPE value = ACTION_TYPE.valueOf(rawValue);
                            // An enum number this build does not know is kept in the unknown
                            // fields under number 17, so it is written back out unchanged; the
                            // has-bit stays clear and getActionType() keeps returning ADD_ACCOUNT.
                            if (value == null) {
                                unknownFields.mergeVarintField(17, rawValue);
                            } else {
                                bitField0_ |= 0x00000010;
                                actionType_ = value;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception, so callers can inspect
                // what was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // This runs even when parsing fails, so the partial message handed out through
                // setUnfinishedMessage still holds the unknown fields read so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return com.dordalin.upay.protocol.ProtoUPIAccount.internal_static_upay_InvokeRegisterAccountDilogue_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The accessor table is filled lazily on first reflective use and bound to this class
            // and its Builder.
            return com.dordalin.upay.protocol.ProtoUPIAccount.internal_static_upay_InvokeRegisterAccountDilogue_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            InvokeRegisterAccountDilogue.class, InvokeRegisterAccountDilogue.Builder.class);
        }

        /**
         * parsePartialFrom skips the initialization check. That changes nothing here, since
         * isInitialized() is always true.
         */
        public static Parser<InvokeRegisterAccountDilogue> PARSER =
                new AbstractParser<InvokeRegisterAccountDilogue>() {
                    public InvokeRegisterAccountDilogue parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new InvokeRegisterAccountDilogue(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<InvokeRegisterAccountDilogue> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits follow declaration order, not field numbers: 0x01 header, 0x02 message,
         * 0x04 btnText, 0x08 isCancelable, 0x10 actionType.
         */
        private int bitField0_;
        public static final int HEADER_FIELD_NUMBER = 1;
        private Object header_;

        public boolean hasHeader() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns the decoded text, but caches it in place of the bytes only when the bytes are
         * valid UTF-8. Otherwise each call decodes again, and getHeaderBytes() still returns the
         * original bytes.
         */
        public String getHeader() {
            Object ref = header_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    header_ = s;
                }
                return s;
            }
        }

        /**
         * Caches the UTF-8 form in place of the String, so serializing twice does not encode
         * twice.
         */
        public ByteString
        getHeaderBytes() {
            Object ref = header_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                header_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MESSAGE_FIELD_NUMBER = 4;
        private Object message_;

        public boolean hasMessage() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public String getMessage() {
            Object ref = message_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    message_ = s;
                }
                return s;
            }
        }

        public ByteString
        getMessageBytes() {
            Object ref = message_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                message_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int BTN_TEXT_FIELD_NUMBER = 7;
        private Object btnText_;

        public boolean hasBtnText() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getBtnText() {
            Object ref = btnText_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    btnText_ = s;
                }
                return s;
            }
        }

        public ByteString
        getBtnTextBytes() {
            Object ref = btnText_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                btnText_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int IS_CANCELABLE_FIELD_NUMBER = 14;
        private boolean isCancelable_;

        public boolean hasIsCancelable() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }


        /**
         * Returns false both when the field is absent and when it was sent as false; use
         * hasIsCancelable() to tell them apart.
         */
        public boolean getIsCancelable() {
            return isCancelable_;
        }

        public static final int ACTIONTYPE_FIELD_NUMBER = 17;
        private ACTION_TYPE actionType_;

        public boolean hasActionType() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * Returns ADD_ACCOUNT when the field is absent or carried an unknown number; check
         * hasActionType().
         */
        public ACTION_TYPE getActionType() {
            return actionType_;
        }

        private void initFields() {
            header_ = "";
            message_ = "";
            btnText_ = "";
            isCancelable_ = false;
            actionType_ = ACTION_TYPE.ADD_ACCOUNT;
        }

        private byte memoizedIsInitialized = -1;

        /**
         * No field is required, so the answer is always true. The byte caches it: -1 unknown, 1
         * true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Computing the size first fills the size cache and swaps each string field to its
            // byte form, so the writes below reuse those bytes.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getHeaderBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(4, getMessageBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(7, getBtnTextBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBool(14, isCancelable_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeEnum(17, actionType_.getNumber());
            }
            // Unknown fields are written last, which carries unrecognized enum numbers and fields
            // through a round trip.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means not yet computed. The message does not change after construction, so the cached
         * size stays valid.
         */
        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeBytesSize(1, getHeaderBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBytesSize(4, getMessageBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBytesSize(7, getBtnTextBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeBoolSize(14, isCancelable_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream.computeEnumSize(17, actionType_.getNumber());
            }
            // Unknown fields count toward the size, matching what writeTo() emits.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization goes through the superclass replacement instead of writing these
         * fields directly.
         */
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static InvokeRegisterAccountDilogue parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InvokeRegisterAccountDilogue parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InvokeRegisterAccountDilogue parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InvokeRegisterAccountDilogue parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InvokeRegisterAccountDilogue parseFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static InvokeRegisterAccountDilogue parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then that many bytes, so several messages can share one
         * stream.
         */
        public static InvokeRegisterAccountDilogue parseDelimitedFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static InvokeRegisterAccountDilogue parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static InvokeRegisterAccountDilogue parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static InvokeRegisterAccountDilogue parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static InvokeRegisterAccountDilogue.Builder newBuilder() {
            return InvokeRegisterAccountDilogue.Builder.create();
        }

        public InvokeRegisterAccountDilogue.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's fields into a fresh builder; the prototype itself is not changed.
         */
        public static InvokeRegisterAccountDilogue.Builder newBuilder(InvokeRegisterAccountDilogue prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public InvokeRegisterAccountDilogue.Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected InvokeRegisterAccountDilogue.Builder newBuilderForType(
                BuilderParent parent) {
            InvokeRegisterAccountDilogue.Builder builder = new InvokeRegisterAccountDilogue.Builder(parent);
            return builder;
        }

        static {
            // initFields() must follow, or the default instance would hand out null strings and a
            // null action type.
            defaultInstance = new InvokeRegisterAccountDilogue(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Protobuf type {@code upay.Response}
     */
    public static final class Response extends
            GeneratedMessage
            implements ResponseOrBuilder {

        /**
         * Protobuf enum {@code upay.Response.STATUS_CODES}
         */
        public enum STATUS_CODES
                implements ProtocolMessageEnum {
            /**
             * <code>SUCCESS = 0;</code>
             */
            SUCCESS(0, 0),
            /**
             * <code>FAILED = 1;</code>
             */
            FAILED(1, 1),
            ;

            /**
             * <code>SUCCESS = 0;</code>
             */
            public static final int SUCCESS_VALUE = 0;
            /**
             * <code>FAILED = 1;</code>
             */
            public static final int FAILED_VALUE = 1;


            public final int getNumber() {
                return value;
            }

            /**
             * Returns null for any number other than 0 or 1, so callers must handle null before
             * using the result.
             */
            public static STATUS_CODES valueOf(int value) {
                switch (value) {
                    case 0:
                        return SUCCESS;
                    case 1:
                        return FAILED;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<STATUS_CODES>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static Internal.EnumLiteMap<STATUS_CODES>
                    internalValueMap =
                    new Internal.EnumLiteMap<STATUS_CODES>() {
                        public STATUS_CODES findValueByNumber(int number) {
                            return STATUS_CODES.valueOf(number);
                        }
                    };

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                // Looks up by declaration index, not by wire number.
                return getDescriptor().getValues().get(index);
            }

            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                // STATUS_CODES is the first enum declared inside Response, hence position 0.
                return Response.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Cached once, because values() returns a new array on every call.
             */
            private static final STATUS_CODES[] VALUES = values();

            public static STATUS_CODES valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                // A descriptor from another enum type is rejected, since its index would point at
                // an unrelated constant.
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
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

    private static Descriptors.Descriptor
            internal_static_upay_InvokeRegisterAccountDilogue_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_upay_InvokeRegisterAccountDilogue_fieldAccessorTable;

    private static Descriptors.FileDescriptor
            descriptor;
}

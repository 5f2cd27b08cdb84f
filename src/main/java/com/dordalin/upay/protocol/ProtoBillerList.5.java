package com.dordalin.upay.protocol;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.List;

public final class ProtoBillerList {
    /**
     * Read-only view of Response: repeated billerCategory and filterProperties, plus
     * billerListSyncTime and resCode, whose presence the hasX methods report.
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

    /**
     * Returned by getDescriptor; it must be assigned before the accessor table below is used for
     * reflective access.
     */
    private static Descriptors.Descriptor internal_static_upay_Response_BillerCategory_BillerData_FieldDetail_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_Response_BillerCategory_BillerData_FieldDetail_fieldAccessorTable;

    public static final class Response extends GeneratedMessage implements ResponseOrBuilder {
        /**
         * parsePartialFrom does not check initialization; the parseFrom methods of AbstractParser
         * add that check after calling it.
         */
        public static Parser<Response> PARSER = new AbstractParser<Response>() {
            @Override
            public Response parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
                return new Response(stream, registry);
            }
        };
        /**
         * Shared empty Response built with the no-init constructor.
         */
        private static final Response defaultInstance = new Response(true);
        /**
         * -1 means not yet computed; computed results are cached on the instance.
         */
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private int bitField0_;
        private final UnknownFieldSet unknownFields;

        public static final class BillerCategory extends GeneratedMessage implements BillerCategoryOrBuilder {
            public static Parser<BillerCategory> PARSER = new AbstractParser<BillerCategory>() {
                @Override
                public BillerCategory parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
                    return new BillerCategory(stream, registry);
                }
            };
            private static final BillerCategory defaultInstance = new BillerCategory(true);
            private byte memoizedIsInitialized = -1;
            private int memoizedSerializedSize = -1;
            private int bitField0_;
            private final UnknownFieldSet unknownFields;

            public static final class BillerData extends GeneratedMessage implements BillerDataOrBuilder {
                public static Parser<BillerData> PARSER = new AbstractParser<BillerData>() {
                    @Override
                    public BillerData parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
                        return new BillerData(stream, registry);
                    }
                };
                private static final BillerData defaultInstance = new BillerData(true);
                private byte memoizedIsInitialized = -1;
                private int memoizedSerializedSize = -1;
                private int bitField0_;
                private final UnknownFieldSet unknownFields;

                /**
                 * Eleven optional fields numbered 1 to 11. Each has a has-bit in bitField0_ and a
                 * default set by initFields.
                 */
                public static final class FieldDetail extends GeneratedMessage implements FieldDetailOrBuilder {
                    /**
                     * Assigned in the static block below rather than inline.
                     */
                    public static Parser<FieldDetail> PARSER;
                    /**
                     * Built as the class initialises, before the static block below runs, so its
                     * strings and dataType_ are null until initFields is called there.
                     */
                    private static final FieldDetail defaultInstance = new FieldDetail(true);
                    private byte memoizedIsInitialized = -1;
                    private int memoizedSerializedSize = -1;
                    private int bitField0_;
                    private int cropLength_;
                    private boolean showContact_;
                    /**
                     * Each Object string field holds either a String or a ByteString; the getters
                     * convert between them.
                     */
                    private Object helpUrl_;
                    private Object helpText_;
                    private Object fieldInfo_;
                    private Object placeholder_;
                    private Object label_;
                    private Object validationRegex_;
                    private boolean isOptional_;
                    /**
                     * Never null after initFields or parsing, since an unlisted wire number is not
                     * stored here.
                     */
                    private DataType dataType_;
                    private Object paramName_;
                    private final UnknownFieldSet unknownFields;

                    /**
                     * Used only for defaultInstance. The fields stay null here until the static
                     * block calls initFields; unknown fields start empty.
                     */
                    private FieldDetail(boolean noInit) {
                        super();
                        this.unknownFields = UnknownFieldSet.getDefaultInstance();
                    }

                    private FieldDetail(CodedInputStream stream, ExtensionRegistryLite registry) {
                        super();
                        try {
                            // Defaults are set first so any field absent from the input reads as
                            // its initFields value while its has-bit stays clear.
                            this.initFields();
                            UnknownFieldSet.Builder unknownBuilder =
                                    UnknownFieldSet.newBuilder();
                            boolean done = false;
                            while(!done) {
                                try {
                                    try {
                                        // Each tag packs the field number and wire type as (number
                                        // << 3) | type. So 10 is field 1 length-delimited (1 << 3
                                        // | 2), 16 is field 2 varint (2 << 3 | 0) and 88 is field
                                        // 11 varint (11 << 3 | 0). A tag read as 0 means the input
                                        // has ended.
                                        int tag = stream.readTag();
                                        switch(tag) {
                                            case 0: {
                                                done = true;
                                                break;
                                            }
                                            case 10: {
                                                // Bit n of bitField0_ marks field n+1 as present: 1
                                                // for field 1, 2 for field 2, up to 0x400 for field
                                                // 11. The same masks drive the hasX methods,
                                                // getSerializedSize and writeTo, so they must stay
                                                // in step.
                                                this.bitField0_ |= 1;
                                                // String fields keep the raw ByteString from the
                                                // wire; decoding to UTF-8 waits until the getter is
                                                // called.
                                                this.paramName_ = stream.readBytes();
                                                break;
                                            }
                                            case 16: {
                                                int rawValue = stream.readEnum();
                                                // Null means the wire number is not a listed
                                                // DataType; then the has-bit stays clear and
                                                // dataType_ keeps its ALPHANUMERIC default.
                                                DataType type = DataType.valueOf(rawValue);
                                                if(type != null) {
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
                                                // Negative crop lengths arrive as ten-byte varints;
                                                // readInt32 keeps only the low 32 bits.
                                                this.cropLength_ = stream.readInt32();
                                                break;
                                            }
                                            default: {
                                                // parseUnknownField stores an unrecognised field in
                                                // unknownBuilder and returns false only on an
                                                // end-group tag, which ends this message.
                                                if(!this.parseUnknownField(stream, unknownBuilder,
                                                        registry, tag)) {
                                                    done = true;
                                                }
                                                break;
                                            }
                                        }
                                    }
                                    catch(InvalidProtocolBufferException e) {
                                        // setUnfinishedMessage attaches this partly built message,
                                        // so callers can inspect the fields read before the
                                        // failure.
                                        throw e.setUnfinishedMessage(this);
                                    }
                                    catch(IOException e) {
                                        // Plain I/O errors are rewrapped so that every parse
                                        // failure surfaces as InvalidProtocolBufferException
                                        // carrying the partial message.
                                        throw new InvalidProtocolBufferException(
                                                e.getMessage()).setUnfinishedMessage(this);
                                    }
                                }
                                catch(Throwable e) {
                                    // However the loop ends, unknownFields is set and extensions
                                    // are frozen before rethrowing, so the partial message
                                    // attached above is usable.
                                    this.unknownFields = unknownBuilder.build();
                                    this.makeExtensionsImmutable();
                                    throw e;
                                }
                            }

                            this.unknownFields = unknownBuilder.build();
                            this.makeExtensionsImmutable();
                        }
                        catch(Throwable thrown) {
                            // sneakyThrow lets the checked InvalidProtocolBufferException escape a
                            // constructor and a parser method that declare no checked exceptions.
                            throw sneakyThrow(thrown);
                        }
                    }

                    /**
                     * Used when a Builder builds a message; the builder's unknown fields are
                     * carried over.
                     */
                    private FieldDetail(GeneratedMessage.Builder<?> builder) {
                        super(builder);
                        this.unknownFields = builder.getUnknownFields();
                    }

                    // Rethrows any throwable, checked or not, without wrapping it.
                    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        // The cast to T is erased at run time, so nothing is checked here. The
                        // RuntimeException return type lets callers write "throw sneakyThrow(e)"
                        // so the compiler treats the branch as ending.
                        throw (T) thrown;
                    }

                    public static FieldDetail getDefaultInstance() {
                        return defaultInstance;
                    }

                    /**
                     * These are what the getters return for fields that are not present: empty
                     * strings, false, 0, and ALPHANUMERIC for dataType_.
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

                    public static FieldDetail.Builder newBuilder(FieldDetail detail) {
                        // Starts a fresh builder and merges detail into it, so the builder begins
                        // with every value and has-bit of detail.
                        return newBuilder().mergeFrom(detail);
                    }

                    /**
                     * Reads a varint length prefix first, then exactly that many bytes, so several
                     * messages can follow one another on one stream.
                     */
                    public static FieldDetail parseDelimitedFrom(InputStream stream)
                            throws InvalidProtocolBufferException {
                        return PARSER.parseDelimitedFrom(stream);
                    }

                    public static FieldDetail parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry)
                            throws InvalidProtocolBufferException {
                        return PARSER.parseDelimitedFrom(stream, registry);
                    }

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

                    @Override
                    public String getFieldInfo() {
                        // The field holds either a String or the ByteString read off the wire. The
                        // decoded String is cached only when the bytes are valid UTF-8. Otherwise
                        // the raw bytes stay, so writeTo emits them unchanged, and each call
                        // decodes again with malformed sequences replaced.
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

                    @Override
                    public ByteString getFieldInfoBytes() {
                        Object ref = this.fieldInfo_;
                        if((ref instanceof String)) {
                            ref = ByteString.copyFromUtf8(((String)ref));
                            this.fieldInfo_ = ref;
                        }

                        return ((ByteString)ref);
                    }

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
                     * The result is cached in memoizedSerializedSize, with -1 meaning not yet
                     * computed. size and total alternate as running sums; each step adds one
                     * present field. Calling the getXBytes methods here also leaves those fields
                     * stored as ByteString.
                     */
                    @Override
                    public int getSerializedSize() {
                        // fieldOne is both the has-bit mask and the field number of paramName.
                        int fieldOne = 1;
                        int size = 0;
                        int total = this.memoizedSerializedSize;
                        if(total == -1) {
                            if((this.bitField0_ & fieldOne) == fieldOne) {
                                // computeBytesSize counts the tag, the length varint and the
                                // bytes: a 6-byte paramName costs 1 + 1 + 6 = 8.
                                size = 0 + CodedOutputStream.computeBytesSize(fieldOne,
                                        this.getParamNameBytes());
                            }

                            total = size;
                            if((this.bitField0_ & 2) == 2) {
                                total = size + CodedOutputStream.computeEnumSize(2, this.dataType_.getNumber());
                            }

                            size = total;
                            if((this.bitField0_ & 4) == 4) {
                                // A bool costs one tag byte plus one value byte, 2 in total.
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
                                // Negative cropLength values are sign-extended to 64 bits, so -1
                                // costs 1 + 10 = 11 bytes while 5 costs 2.
                                size = total + CodedOutputStream.computeInt32Size(11, this.cropLength_);
                            }

                            // Unknown fields, including unrecognised enum values kept during
                            // parsing, count toward the size; writeTo emits them after the known
                            // fields.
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
                        // Binds the reflective accessors for FieldDetail and its Builder on first
                        // use; later calls reuse them.
                        return ProtoBillerList.internal_static_upay_Response_BillerCategory_BillerData_FieldDetail_fieldAccessorTable.ensureFieldAccessorsInitialized(FieldDetail.class, FieldDetail.Builder.class);
                    }

                    @Override
                    public final boolean isInitialized() {
                        // No field of FieldDetail is checked, so this always returns true.
                        // memoizedIsInitialized caches the result: -1 unknown, 1 true, 0 false.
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

                    @Override
                    protected Object writeReplace() throws ObjectStreamException {
                        return super.writeReplace();
                    }

                    @Override
                    public void writeTo(CodedOutputStream stream) throws IOException {
                        // Fills memoizedSerializedSize before any bytes are written; the returned
                        // value is not needed here.
                        this.getSerializedSize();
                        // Fields are written in ascending field number, the same order
                        // getSerializedSize counts them.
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

                        // Re-emits everything this class did not recognise, so a parse and write
                        // round trip keeps it.
                        this.getUnknownFields().writeTo(stream);
                    }

                    static {
                        // Parsing goes through the stream constructor, whose failures are rethrown
                        // unchecked via sneakyThrow.
                        PARSER = new AbstractParser<FieldDetail>() {
                            @Override
                            public FieldDetail parsePartialFrom(CodedInputStream stream,
                                           ExtensionRegistryLite registry) {
                                return new FieldDetail(stream, registry);
                            }
                        };
                        // Gives the default instance the same defaults a parsed message starts
                        // with; it was built with the no-init constructor.
                        defaultInstance.initFields();
                    }

                }

            }

        }

    }

}

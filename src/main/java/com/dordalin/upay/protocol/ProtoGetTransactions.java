package com.dordalin.upay.protocol;

/**
 * Holds the descriptor for GetTransactions.proto and the accessor tables of its messages;
 * everything is filled in once, by the static block, when the class loads.
 */
public final class ProtoGetTransactions {
  /**
   * Only static members, so instances are never made.
   */
  private ProtoGetTransactions() {}
  /**
   * Nothing is added to the registry because this file declares no extensions.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_upay_Request_descriptor;
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_upay_Request_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_upay_Request_TxnStatusMap_descriptor;
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_upay_Request_TxnStatusMap_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_upay_Response_descriptor;
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_upay_Response_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_upay_Transaction_descriptor;
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_upay_Transaction_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_upay_ParamMap_descriptor;
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_upay_ParamMap_fieldAccessorTable;

  /**
   * Returns the descriptor built by the static block, which has finished before any caller can
   * reach this method.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized file descriptor in protobuf's escaped string form; the pieces are joined in
    // order, so editing one means rebuilding the whole array.
    java.lang.String[] descriptorData = {
      "\n\025GetTransactions.proto\022\004upay\"\255\002\n\007Reques" +
      "t\022\023\n\013customer_id\030\001 \002(\005\022\030\n\020transaction_t" +
      "ype\030\002 \003(\005\022\022\n\nstart_time\030\003 \001(\003\022\020\n\010end_tim" +
      "e\030\004 \001(\003\022\022\n\nmin_amount\030\005 \001(\005\022\022\n\nmax_amoun" +
      "t\030\006 \001(\005\022\021\n\tbiller_id\030\007 \001(\005\0222\n\016txn_status" +
      "_map\030\010 \003(\0132\032.upay.Request.TxnStatusMap\022\023" +
      "\n\013get_all_txn\030\t \001(\b\032I\n\014TxnStatusMap\022\027\n\017c" +
      "ustomer_ref_id\030\001 \002(\t\022 \n\ntxn_status\030\002 \002(\016" +
      "2\014.upay.STATUS\"\260\001\n\010Response\022+\n\006status\030\001 " +
      "\001(\0162\033.upay.Response.STATUS_CODES\022/\n\024upda" +
      "ted_transactions\030\002 \003(\0132\021.upay.Transactio" +
      "n\022\035\n\025last_get_all_txn_time\030\003 \001(\003\"\'\n\014STATU",
      "S_CODES\022\013\n\007SUCCESS\020\000\022\n\n\006FAILED\020\001\"\317\005\n\013Tra" +
      "nsaction\022\n\n\002pk\030\001 \001(\005\022\034\n\006status\030\002 \001(\0162\014.u" +
      "pay.STATUS\022\023\n\013merchant_id\030\003 \001(\005\022\022\n\naccou" +
      "nt_id\030\004 \001(\005\022\020\n\010txn_time\030\005 \001(\003\022\026\n\016account" +
      "_amount\030\006 \001(\002\022\027\n\017customer_ref_id\030\007 \001(\t\022\025" +
      "\n\rmerchant_name\030\010 \001(\t\022\033\n\023ubona_credit_am" +
      "ount\030\t \001(\002\022\030\n\020transaction_type\030\n \001(\005\022\030\n\020" +
      "transaction_mode\030\013 \001(\005\022\024\n\014other_msisdn\030\f" +
      " \001(\t\022\024\n\014payment_type\030\r \001(\t\022\027\n\017convenienc" +
      "e_fee\030\016 \001(\002\022\021\n\tbiller_id\030\017 \001(\005\022\023\n\013catego" +
      "ry_id\030\020 \001(\005\022\023\n\013biller_name\030\021 \001(\t\022\023\n\013bill",
      "er_logo\030\022 \001(\t\022\017\n\007is_bbps\030\023 \001(\b\022\031\n\021can_ra" +
      "ise_dispute\030\024 \001(\b\022\023\n\013bbps_txn_id\030\025 \001(\t\022\025" +
      "\n\rbiller_ref_no\030\026 \001(\t\022\033\n\023disputei_displa" +
      "y_id\030\027 \001(\t\022\032\n\022partner_dispute_id\030\030 \001(\t\022\024" +
      "\n\014dispute_date\030\031 \001(\003\022\026\n\016dispute_status\030\032" +
      " \001(\t\022\033\n\023dispute_description\030\033 \001(\t\022%\n\035sho" +
      "uld_check_complaint_status\030\034 \001(\b\022(\n\020cust" +
      "omer_details\030\' \003(\0132\016.upay.ParamMap\"2\n\010Pa" +
      "ramMap\022\022\n\nparamLable\030\001 \001(\t\022\022\n\nparamValue" +
      "\030\002 \001(\t*\274\001\n\006STATUS\022\013\n\007success\020\000\022\n\n\006failed" +
      "\020\001\022\013\n\007pending\020\002\022\r\n\tcancelled\020\003\022\023\n\017refund",
      "_eligible\020\004\022\022\n\016refund_success\020\005\022\022\n\016refun" +
      "d_pending\020\006\022\021\n\rrefund_failed\020\007\022\014\n\010accept" +
      "ed\020\010\022\022\n\016action_pending\020\t\022\013\n\007expired\020\nB3\n" +
      "\033com.dordalin.upay.protocolB\024ProtoGetTr" +
      "ansactions"
    };
    // Called by the protobuf runtime once the file descriptor is built, to hand it back and fill
    // the static fields.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        @Override
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          // Must be set first, since the lines below read it through getDescriptor().
          descriptor = root;
          // Indexes follow message declaration order in the descriptor data: Request 0, Response
          // 1, Transaction 2, ParamMap 3. Reordering the messages there shifts every index here.
          internal_static_upay_Request_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names must follow the order of the message's fields in the descriptor data, and
          // each must match the message's accessor methods, so renaming a field means changing the
          // name here too.
          internal_static_upay_Request_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_upay_Request_descriptor,
              new java.lang.String[] { "CustomerId", "TransactionType", "StartTime", "EndTime", "MinAmount", "MaxAmount", "BillerId", "TxnStatusMap", "GetAllTxn", });
          // TxnStatusMap is the first type nested in Request, so it is nested index 0 rather than
          // a top-level message.
          internal_static_upay_Request_TxnStatusMap_descriptor =
            internal_static_upay_Request_descriptor.getNestedTypes().get(0);
          internal_static_upay_Request_TxnStatusMap_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_upay_Request_TxnStatusMap_descriptor,
              new java.lang.String[] { "CustomerRefId", "TxnStatus", });
          internal_static_upay_Response_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_upay_Response_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_upay_Response_descriptor,
              new java.lang.String[] { "Status", "UpdatedTransactions", "LastGetAllTxnTime", });
          internal_static_upay_Transaction_descriptor =
            getDescriptor().getMessageTypes().get(2);
          internal_static_upay_Transaction_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_upay_Transaction_descriptor,
              new java.lang.String[] { "Pk", "Status", "MerchantId", "AccountId", "TxnTime", "AccountAmount", "CustomerRefId", "MerchantName", "UbonaCreditAmount", "TransactionType", "TransactionMode", "OtherMsisdn", "PaymentType", "ConvenienceFee", "BillerId", "CategoryId", "BillerName", "BillerLogo", "IsBbps", "CanRaiseDispute", "BbpsTxnId", "BillerRefNo", "DisputeiDisplayId", "PartnerDisputeId", "DisputeDate", "DisputeStatus", "DisputeDescription", "ShouldCheckComplaintStatus", "CustomerDetails", });
          internal_static_upay_ParamMap_descriptor =
            getDescriptor().getMessageTypes().get(3);
          internal_static_upay_ParamMap_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_upay_ParamMap_descriptor,
              new java.lang.String[] { "ParamLable", "ParamValue", });
          // Null tells the runtime that no extension registry is needed.
          return null;
        }
      };
    // The empty array means this file depends on no other proto files. If it ever imports one,
    // that file's descriptor must be passed here.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
  }
}

package com.dordalin.payment.ubeamclient;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.fragment.ApprovedFragment;
import com.dordalin.payment.ubeamclient.fragment.DebitCardListFragment;
import com.dordalin.payment.ubeamclient.fragment.ESignPdfFragment;
import com.dordalin.payment.ubeamclient.fragment.EsignFragment;
import com.dordalin.payment.ubeamclient.fragment.GenerateVidFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanAddressFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanDetailConfirmationFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanEmiFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanGenericPendingFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanIntroFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanPendingFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanSummaryFragment;
import com.dordalin.payment.ubeamclient.fragment.NachDocumentFragment;
import com.dordalin.payment.ubeamclient.fragment.PanEntryFragment;
import com.dordalin.payment.ubeamclient.fragment.PayInFragment;
import com.dordalin.payment.ubeamclient.fragment.PdfViewerFragment;
import com.dordalin.payment.ubeamclient.fragment.PendingDocumentFragment;
import com.dordalin.payment.ubeamclient.fragment.QuestionFragment;
import com.dordalin.payment.ubeamclient.fragment.SelfieCameraFragment;
import com.dordalin.payment.ubeamclient.fragment.SelfieFragment;
import com.dordalin.payment.ubeamclient.fragment.VideoSelfieFragment;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.model.AddressProofList;
import com.dordalin.payment.ubeamclient.model.ApprovalStepsModel;
import com.dordalin.payment.ubeamclient.model.LoanIntroModel;
import com.dordalin.payment.ubeamclient.model.QuestionList;
import com.dordalin.payment.ubeamclient.questionModel.QuestionRules;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;
import com.dordalin.upay.protocol.ProtoLoanBankAndAccountDetails;

import app.net.request.ProtoRequest;

/**
 * Hosts the loan application screens (drawer entry 13, home banners, credit line). The server's
 * loan_approval_info reply names the next step; each screen reports back through onSelfieEvent,
 * onAction, onVideoSelfieDone or onDocumentAction and the activity shows the next one.
 * Extras: child_position, isfromBanner, isnewLoan, loanTransId, response, and
 * account_bank_response_bundle (the accounts the loan may be paid into, from the credit line and
 * the loan's account screens). An application under way shows its summary first unless the caller's
 * Next was tapped (loanNextClicked); a cancelled one (isDeleteLoan) shows its summary; a loan taken
 * on the credit line (isFromCreditLine) goes to the offer without the credit line's approval screen.
 * After the offer: the account, the terms (changing the amount or the account goes back to
 * that screen), the agreement and its e-sign, the NACH mandate, the lender's checks, and the loan
 * credited on the credit line screen.
 */
public class LendingActivity extends LoginProtectedActivity implements ApprovedFragment.FragmentInteraction,
        DebitCardListFragment.OnAccountActionListener, ESignPdfFragment.ESignFragmentListener,
        EsignFragment.EsignInteractionListener, GenerateVidFragment.WebFragmentListener,
        LoanAddressFragment.FragmentInteraction, LoanDetailConfirmationFragment.LoanDetailListener,
        LoanEmiFragment.LoanEmiListener, LoanGenericPendingFragment.PendingFragmentListener,
        LoanIntroFragment.FragmentInteraction, LoanPendingFragment.FragmentInteraction,
        LoanSummaryFragment.FragmentInteraction, NachDocumentFragment.FragmentInteraction,
        PanEntryFragment.FragmentInteraction, PayInFragment.PayInActionListener,
        PdfViewerFragment.PdfViewerListener, PendingDocumentFragment.PendingDocumentListener,
        QuestionFragment.QuestionListener, SelfieCameraFragment.SelfieCallback,
        SelfieFragment.FragmentInteraction, VideoSelfieFragment.FragmentInteraction {

    private static final String URL = "https://m.payments.example/app_server/customer/loan_approval_info";

    private long loanTransId;
    private boolean isFromBanner;
    private boolean isNewLoan;
    private boolean panDone;
    private boolean addressDone;
    private SelfieFragment selfieFragment;
    private boolean showSummary, isDeleteLoan, approved, emiChosen;
    private ProtoLoanApprovalInfo.Response step;

    @Override
    protected int currentNavigationId() {
        return 13;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_nav_drawer);
        getSupportActionBar().setTitle(R.string.lending_info_text);
        Intent intent = getIntent();
        isFromBanner = intent.getBooleanExtra("isfromBanner", false);
        isNewLoan = intent.getBooleanExtra("isnewLoan", false);
        // Callers put the loan id as an int or a long.
        Object transId = intent.getExtras() != null ? intent.getExtras().get("loanTransId") : null;
        loanTransId = transId instanceof Number ? ((Number) transId).longValue() : 0;
        showSummary = !intent.getBooleanExtra("loanNextClicked", false);
        isDeleteLoan = intent.getBooleanExtra("isDeleteLoan", false);
        approved = intent.getBooleanExtra("isFromCreditLine", false);
        // The credit line screens pass the reply they already have; the others ask for the step.
        ProtoLoanApprovalInfo.Response response = (ProtoLoanApprovalInfo.Response) intent.getSerializableExtra("response");
        Bundle accounts = intent.getBundleExtra("account_bank_response_bundle");
        if (accounts != null) {
            showAccounts((ProtoLoanBankAndAccountDetails.Response) accounts.getSerializable("account_bank_response"));
        } else if (response != null) {
            showStep(response);
        } else {
            fetchStep(null);
        }
    }

    /** Asks loan_approval_info for the current step, sending the answers of a question set. */
    private void fetchStep(ProtoLoanApprovalInfo.Request.Builder answers) {
        ProtoLoanApprovalInfo.Request.Builder builder = answers != null ? answers : ProtoLoanApprovalInfo.Request.newBuilder();
        builder.setCustomerId(UserDataManager.getInstance().getUserData().getCustomerId())
                .setRequestType(builder.hasRequestType() ? builder.getRequestType() : ProtoLoanApprovalInfo.Request.REQUEST_TYPE.SHOW_CREDIT_LINE)
                .setLoanTxnId(loanTransId)
                .setIsNewLoan(isNewLoan)
                .setIsFromBanner(isFromBanner);
        isNewLoan = false;
        AppUtils.showProgressDialog(this, getString(R.string.please_wait));
        ProtoRequest<ProtoLoanApprovalInfo.Response> request = new ProtoRequest<>(Request.Method.POST, URL, builder.build(),
                ProtoLoanApprovalInfo.Response.getDefaultInstance(), new Response.Listener<ProtoLoanApprovalInfo.Response>() {
            @Override
            public void onResponse(ProtoLoanApprovalInfo.Response response) {
                AppUtils.hideProgressDialog();
                if (response.getStatus() == ProtoLoanApprovalInfo.Response.STATUS_CODES.SUCCESS) {
                    showStep(response);
                } else {
                    Toast.makeText(LendingActivity.this, "Unable to fetch data.", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.hideProgressDialog();
                Toast.makeText(LendingActivity.this, "Unable to fetch data.", Toast.LENGTH_LONG).show();
            }
        });
        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).addRequestWithPolicy(request, new DefaultRetryPolicy(30000, 0, 0f));
    }

    /** After the offer: the accounts the loan may be paid into. */
    private void fetchAccounts() {
        ProtoLoanBankAndAccountDetails.Request request = ProtoLoanBankAndAccountDetails.Request.newBuilder()
                .setCustomerId(UserDataManager.getInstance().getUserData().getCustomerId())
                .setCreditLineId(KeyValueStore.getInstance().getInt("creditLineId", 0))
                .setLoanId(loanTransId).build();
        AppUtils.showProgressDialog(this, getString(R.string.please_wait));
        ProtoRequest<ProtoLoanBankAndAccountDetails.Response> accounts = new ProtoRequest<>(Request.Method.POST,
                "https://m.payments.example/app_server/customer/fetch_loan_bank_and_account_list", request,
                ProtoLoanBankAndAccountDetails.Response.getDefaultInstance(), new Response.Listener<ProtoLoanBankAndAccountDetails.Response>() {
            @Override
            public void onResponse(ProtoLoanBankAndAccountDetails.Response response) {
                AppUtils.hideProgressDialog();
                if (response.getStatus() == ProtoLoanBankAndAccountDetails.Response.STATUS_CODES.SUCCESS) {
                    showAccounts(response);
                } else {
                    Toast.makeText(LendingActivity.this, "Unable to fetch details", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.hideProgressDialog();
                Toast.makeText(LendingActivity.this, "Unable to fetch data.", Toast.LENGTH_LONG).show();
            }
        });
        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).addRequestWithPolicy(accounts, new DefaultRetryPolicy(30000, 0, 0f));
    }

    private void showAccounts(ProtoLoanBankAndAccountDetails.Response accounts) {
        Bundle args = new Bundle();
        args.putSerializable("response", accounts);
        show(new PayInFragment(), args);
    }

    private void show(Fragment fragment, Bundle args) {
        args.putLong("loanTransId", loanTransId);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    /** Shows the screen of the step the server names. */
    void showStep(ProtoLoanApprovalInfo.Response response) {
        Bundle args = new Bundle();
        Fragment fragment;
        step = response;
        ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE type = response.getLoanFlowComponent().getLoanFlowType();
        // A reply that opens an application carries the intro; its "Success" asks for the step again.
        if (response.getIntroListCount() > 0) {
            LoanIntroModel intro = new LoanIntroModel();
            intro.setIntros(response.getIntroListList());
            args.putSerializable("list2", intro);
            args.putInt("introLoanAmount", response.getIntroLoanAmount());
            args.putString("know_more_url", response.getKnowMoreUrl());
            fragment = new LoanIntroFragment();
        } else if (isDeleteLoan || showSummary && response.getStepsListCount() > 0) {
            ApprovalStepsModel steps = new ApprovalStepsModel();
            steps.setSteps(response.getStepsListList());
            args.putSerializable("list2", steps);
            args.putSerializable("response", response);
            fragment = new LoanSummaryFragment();
        } else switch (type) {
            case APPLICATION_REJECTED:
            case DOCUMENT_VERIFICATION:
            case LOAN_APPROVAL:
                args.putString("header", response.getLoanStatusText());
                args.putString("header_detail", response.getSummaryStatusText());
                args.putSerializable("pending_type", type);
                fragment = type == ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE.APPLICATION_REJECTED ? new LoanPendingFragment()
                        : type == ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE.LOAN_APPROVAL ? new LoanGenericPendingFragment() : new PendingDocumentFragment();
                break;
            case SELFIE:
                if (!panDone) {
                    args.putSerializable("panEntryType", ProtoLoanApprovalInfo.Response.PAN_PAGE_TYPE.DETAIL_PHOTO_PAN);
                    fragment = new PanEntryFragment();
                } else if (!addressDone) {
                    AddressProofList proofs = new AddressProofList();
                    proofs.setProofTypes(response.getAddressProofTypeListList());
                    args.putSerializable("addressChangeProofAcceptedList", proofs);
                    args.putSerializable("addressPageType", ProtoLoanApprovalInfo.Response.ADDRESS_PAGE_TYPE.DETAIL_PHOTO_ADDRESS);
                    fragment = new LoanAddressFragment();
                } else {
                    fragment = selfieFragment = new SelfieFragment();
                }
                break;
            case VIDEO_SELFIE:
                fragment = new VideoSelfieFragment();
                break;
            case BANK_DETAIL:   // the offer, after the credit line's approval screen; once an option is chosen, the accounts
                if (emiChosen) {
                    fetchAccounts();
                    return;
                }
                args.putInt("maxLoanAmount", (int) response.getSummaryLoanAmount());
                fragment = approved ? new LoanEmiFragment() : new ApprovedFragment();
                break;
            case LOAN_DETAIL_CONFIRMATION:
                args.putSerializable("loan_detail", response.getLoanDetail());
                fragment = new LoanDetailConfirmationFragment();
                break;
            case ESIGN:
                args.putString("EsignPdfurl", response.getPdfUrl());
                args.putString("Esignurl", response.getEsignUrl());
                args.putString("termination_url", response.getTerminationUrl());
                fragment = new ESignPdfFragment();
                break;
            case NACH_DOCUMENT:
                args.putString("pdfUrl", response.getPdfUrl());
                args.putLong("creditLineId", KeyValueStore.getInstance().getInt("creditLineId", 0));
                fragment = new NachDocumentFragment();
                break;
            case LOAN_CREDITED:
                onSelfieEvent(ActionType.FINISH, null, null);
                return;
            default:
                QuestionList questions = new QuestionList();
                questions.setQuestions(response.getQuestionList());
                QuestionRules rules = new QuestionRules();
                rules.setrulesList(response.getRulesList());
                args.putSerializable("list2", questions);
                args.putSerializable("rules", rules);
                args.putSerializable("QUESTION_SET", ActionType.valueOf(type.name()));
                fragment = new QuestionFragment();
                break;
        }
        show(fragment, args);
    }

    @Override
    public void onSelfieEvent(ActionType type, Object data, String message) {
        showSummary = isDeleteLoan = false;   // a tap on a screen of this flow: its next step is shown
        switch (type) {
            case QUESTION_SET_ONE: case QUESTION_SET_TWO: case QUESTION_SET_THREE: case QUESTION_SET_FOUR:
            case QUESTION_SET_FIVE: case QUESTION_SET_SIX: case QUESTION_SET_SEVEN: case QUESTION_SET_EIGHT:
            case QUESTION_SET_NINE: case QUESTION_SET_TEN:
                fetchStep((ProtoLoanApprovalInfo.Request.Builder) data);
                break;
            case address_page:
                addressDone = true;
                fetchStep(null);
                break;
            case CaptureSelfieRequest:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new SelfieCameraFragment())
                        .addToBackStack(null).commitAllowingStateLoss();
                break;
            case capturedSelfie:
                // The camera's PNG goes back to the selfie screen as its capture result (200, "BITMAP").
                getSupportFragmentManager().popBackStackImmediate();
                byte[] png = (byte[]) data;
                selfieFragment.onActivityResult(200, RESULT_OK,
                        new Intent().putExtra("BITMAP", BitmapFactory.decodeByteArray(png, 0, png.length)));
                break;
            case SelfieCameraDenied:
                getSupportFragmentManager().popBackStackImmediate();
                break;
            case EMIOPTIONCHOSENCALLNEXT:
                emiChosen = true;
                ProtoLoanApprovalInfo.AvailableEmiOption option = (ProtoLoanApprovalInfo.AvailableEmiOption) ((Bundle) data).getSerializable("emiSelectedList");
                fetchStep(ProtoLoanApprovalInfo.Request.newBuilder().setEmiId(option.getEmiId()));
                break;
            case ADD_BANK_ACCOUNT:
                startActivity(new Intent(this, LoanAddUPIOrAccountActivity.class).putExtra("dataBundle", (Bundle) data));
                break;
            case PAYIN:
                fetchStep(ProtoLoanApprovalInfo.Request.newBuilder()
                        .setAccountId(((ProtoLoanBankAndAccountDetails.Response.AvailableAccountDetail) data).getAccountId()));
                break;
            case LoanDetailConfirmed:
                Object status = ((Bundle) data).getSerializable("status");
                if (status == ProtoLoanApprovalInfo.LoanFlowComponent.LoanConfirmationStatus.CHANGE_ACCOUNT) {
                    fetchAccounts();
                } else if (status == ProtoLoanApprovalInfo.LoanFlowComponent.LoanConfirmationStatus.CHANGE_AMOUNT) {
                    Bundle offer = new Bundle();   // the offer again, with the amount and option chosen
                    offer.putInt("maxLoanAmount", (int) step.getSummaryLoanAmount());
                    offer.putInt("finalEmiAmount", (int) step.getLoanDetail().getLoanAmount());
                    offer.putInt("finalEmiId", step.getLoanDetail().getEmiId());
                    show(new LoanEmiFragment(), offer);
                } else {
                    fetchStep(ProtoLoanApprovalInfo.Request.newBuilder().setLoanConfirmationStatus((ProtoLoanApprovalInfo.LoanFlowComponent.LoanConfirmationStatus) status));
                }
                break;
            case eSignPDFRead:
                show(new EsignFragment(), (Bundle) data);
                break;
            case FINISH:
                startActivity(new Intent(this, CreditLineActivity.class));
                finish();
                break;
            case summary_cancel:
                isDeleteLoan = true;
                fetchStep(ProtoLoanApprovalInfo.Request.newBuilder().setRequestType(ProtoLoanApprovalInfo.Request.REQUEST_TYPE.CANCEL_LOAN_APPLICATION));
                break;
            case summary_continue_new_credit_line:
                isNewLoan = true;
                fetchStep(null);
                break;
            case DONE:   // the credit line's approval screen: Apply now
                approved = true;
            default:
                fetchStep(null);
                break;
        }
    }

    @Override
    public void onAction(ActionType type, Object data, String message) {
        if (type == ActionType.PAN) {
            panDone = true;
        }
        onSelfieEvent(type, data, message);
    }

    @Override
    public void onVideoSelfieDone(ActionType type, Object data, String message) {
        onSelfieEvent(type, data, message);
    }

    @Override
    public void onDocumentAction(ActionType type, Object data, String message) {
        onSelfieEvent(type, data, message);
    }
}

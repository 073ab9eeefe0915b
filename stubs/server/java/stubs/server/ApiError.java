// Stand-in for the app's servers, which can't be had: a refusal, answered as
// {"code":code,"msg":msg,"data":null} with the codes the app's ApiHelper.getErrorMessage knows.
package stubs.server;

final class ApiError extends RuntimeException {
    /** access_token missing or unknown. */
    static final int TOKEN = 1022;
    /** A param missing or naming nothing the server has (question, task, item, poem...). */
    static final int PARAM = 1001;
    /** The "data" field could not be read as JSON. */
    static final int DECODE = 1002;
    /** The question was already answered. */
    static final int ANSWERED = 2003;
    /** Withdrawing is switched off (cash_out 0). */
    static final int CASH_OFF = 3100;
    /** A goal not reached yet: lottery progress, plan requirements. */
    static final int NOT_REACHED = 3101;
    /** An award already received or not receivable. */
    static final int RECEIVED = 3102;
    /** Withdraw without WeChat bound. */
    static final int NOT_BOUND = 3201;
    /** Withdraw plan unknown, used up or not matching the amount sent. */
    static final int PLAN = 3202;
    /** The device-id service judged the device abnormal. */
    static final int DEVICE = 4000;
    /** Balance too low. */
    static final int BALANCE = 4001;

    private static final long serialVersionUID = 1L;
    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}

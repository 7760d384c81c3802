// Stand-in for the wallet payment service that sells the star packages (the real service cannot
// be had): it takes a purchase request for a product and answers whether it was paid. It answers
// unpaid; only a test's own call to answerPaid(true) makes it answer paid.
package billing;

import android.content.Context;

public final class WalletService {
    private static boolean paid;

    private WalletService() {
    }

    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    public static boolean purchase(Context context, String productId) {
        return paid;
    }
}

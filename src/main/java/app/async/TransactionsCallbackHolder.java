package app.async;

/**
 * Whoever waits for a page of loyalty transactions; the page reaches it as an
 * {@link app.contracts.OrderContract.ResultEmitter}.
 */
public interface TransactionsCallbackHolder {
}

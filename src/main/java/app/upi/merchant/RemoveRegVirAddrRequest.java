package app.upi.merchant;

/**
 * Removes a registered virtual address; same elements as CheckRegVirAddrRequest.
 */
public class RemoveRegVirAddrRequest extends CheckRegVirAddrRequest {
}

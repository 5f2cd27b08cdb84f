package app.upi.merchant;

/**
 * Updates the UPI profile; same elements as ProfileCreationRequest.
 */
public class UpdateRegProfileRequest extends ProfileCreationRequest {
}

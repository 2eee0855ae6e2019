package mutex

import java.util.concurrent.CancellationException

/**
 * Cancels a running mutation that a request of equal or higher priority replaced.
 */
internal class MutationPreemptedException : CancellationException("Mutation interrupted")

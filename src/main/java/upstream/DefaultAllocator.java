package upstream;

import static androidx.media3.common.util.Assertions.checkArgument;
import static androidx.media3.common.util.Assertions.checkNotNull;

import androidx.annotation.Nullable;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.upstream.Allocation;
import androidx.media3.exoplayer.upstream.Allocator;

import java.util.Arrays;

/**
 * Default {@link Allocator} implementation that allocates data blocks with a
 * fixed size.
 */
public final class DefaultAllocator implements Allocator {

  private final int individualAllocationSize;
  /**
   * One array backs every preallocated allocation. It is null when initialAllocationCount is 0.
   */
  private final @Nullable byte[] initialAllocationBlock;

  private int targetBufferSize;
  private int allocatedCount;
  private int availableCount;
  private Allocation[] availableAllocations;
  private final boolean trimOnReset;

  /**
   * @param trimOnReset Whether the allocator should be trimmed when {@link #reset()} is called.
   * @param individualAllocationSize The length of each individual allocation, in bytes.
   */
  public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
    this(trimOnReset, individualAllocationSize, /* initialAllocationCount= */ 0);
  }

  /**
   * @param trimOnReset Whether the allocator should be trimmed when {@link #reset()} is called.
   * @param individualAllocationSize The length of each individual allocation, in bytes.
   * @param initialAllocationCount The number of allocations to preallocate in the pool.
   */
  public DefaultAllocator(
      boolean trimOnReset, int individualAllocationSize, int initialAllocationCount) {
    checkArgument(individualAllocationSize > 0);
    checkArgument(initialAllocationCount >= 0);
    this.trimOnReset = trimOnReset;
    this.individualAllocationSize = individualAllocationSize;
    this.availableCount = initialAllocationCount;
    // Leaves 100 spare slots beyond the preallocated ones. allocate doubles the array when
    // outstanding allocations exceed its length.
    this.availableAllocations = new Allocation[initialAllocationCount + 100];
    if (initialAllocationCount > 0) {
      // The int product must not overflow. For example, 10 allocations of 65,536 bytes make one
      // 655,360-byte block.
      initialAllocationBlock = new byte[initialAllocationCount * individualAllocationSize];
      for (int i = 0; i < initialAllocationCount; i++) {
        int offset = i * individualAllocationSize;
        Allocation newAllocation = new Allocation(initialAllocationBlock, offset);
        availableAllocations[i] = newAllocation;
      }
    } else {
      initialAllocationBlock = null;
    }
  }

  @Override
  public synchronized Allocation allocate() {
    Allocation allocation;
    // Counts allocations handed out and not yet released.
    allocatedCount++;
    if (availableCount > 0) {
      allocation = checkNotNull(availableAllocations[--availableCount]);
      // Clears the slot so the pool array holds no reference to an allocation in use.
      availableAllocations[availableCount] = null;
    } else {
      allocation = new Allocation(new byte[individualAllocationSize], 0);
      int totalAllocations = allocatedCount;
      // The array needs room for every outstanding allocation, since all of them may be released
      // back into it at once.
      if (totalAllocations > availableAllocations.length) {
        availableAllocations = Arrays.copyOf(availableAllocations, availableAllocations.length * 2);
      }
    }
    return allocation;
  }

  @Override
  public synchronized void release(Allocation allocation) {
    // Relies on the capacity kept by allocate. Every released allocation gets a slot.
    availableAllocations[availableCount++] = allocation;
    allocatedCount--;
    // Wakes any thread waiting on this object's monitor.
    notifyAll();
  }

  @Override
  public synchronized void release(@Nullable Allocator.AllocationNode firstAllocationNode) {
    while (firstAllocationNode != null) {
      availableAllocations[availableCount++] = firstAllocationNode.getAllocation();
      allocatedCount--;
      firstAllocationNode = firstAllocationNode.next();
    }
    notifyAll();
  }

  @Override
  public synchronized void trim() {
    // Example: a 1,000,000-byte target with 65,536-byte allocations rounds up to 16. With 10
    // outstanding, at most 6 stay pooled.
    int targetAllocationCount =
        Util.ceilDivide(targetBufferSize, individualAllocationSize) - allocatedCount;
    // Clamped to 0 when outstanding allocations already exceed the target.
    int targetAvailableAllocationCount = Math.max(0, targetAllocationCount);
    if (targetAvailableAllocationCount >= availableCount) {
      // We're already at or below the target.
      return;
    }
    // If we have an initial block allocation, allocations backed by this block are moved to the
    // front of the array and the others to the back, so that the others are discarded first.
    if (initialAllocationBlock != null) {
      int lowIndex = 0;
      int highIndex = availableCount - 1;
      // In-place two-pointer partition. Each pass advances at least one index, so it ends within
      // availableCount steps.
      while (lowIndex <= highIndex) {
        Allocation lowAllocation = checkNotNull(availableAllocations[lowIndex]);
        if (lowAllocation.data == initialAllocationBlock) {
          lowIndex++;
        } else {
          Allocation highAllocation = checkNotNull(availableAllocations[highIndex]);
          if (highAllocation.data != initialAllocationBlock) {
            highIndex--;
          } else {
            availableAllocations[lowIndex++] = highAllocation;
            availableAllocations[highIndex--] = lowAllocation;
          }
        }
      }
      // lowIndex is the index of the first allocation not in the initial allocation block.
      targetAvailableAllocationCount = Math.max(targetAvailableAllocationCount, lowIndex);
      if (targetAvailableAllocationCount >= availableCount) {
        // We're already at or below the target.
        return;
      }
    }
    // Nulling the tail lets dropped allocations be garbage-collected. Block-backed allocations
    // below lowIndex are always kept, since their shared array cannot be freed piece by piece.
    Arrays.fill(
        availableAllocations, targetAvailableAllocationCount, availableCount, /* val= */ null);
    availableCount = targetAvailableAllocationCount;
  }

  public synchronized int getTotalBytesAllocated() {
    // Counts only outstanding allocations, not the ones held in the pool.
    return allocatedCount * individualAllocationSize;
  }

  @Override
  public int getIndividualAllocationLength() {
    return individualAllocationSize;
  }

  public synchronized void reset() {
    if (trimOnReset) {
      // The target drops to 0, which trims every pooled allocation not backed by the initial
      // block. This happens only if the previous target was above 0.
      setTargetBufferSize(0);
    }
  }

  public synchronized void setTargetBufferSize(int targetBufferSize) {
    // trim runs only when the target shrinks. Raising it leaves the pool unchanged.
    boolean targetBufferSizeReduced = targetBufferSize < this.targetBufferSize;
    this.targetBufferSize = targetBufferSize;
    if (targetBufferSizeReduced) {
      trim();
    }
  }

}

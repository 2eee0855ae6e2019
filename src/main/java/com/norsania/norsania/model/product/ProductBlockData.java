package com.norsania.norsania.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one block of a paged product list; fields stay at their defaults, 0 and false,
 * when the keys are absent.
 */
public class ProductBlockData {
	@SerializedName("current_block")
    private int currentBlock;

	@SerializedName("more_blocks")
	private boolean hasMoreBlocks;

	/**
	 * Get the block that corresponds to this product
	 */
	public int getCurrentBlock() {
		return currentBlock;
	}

	/**
	 * Is there another page with products?
	 */
	public boolean hasMoreBlocks() {
		return hasMoreBlocks;
	}
}

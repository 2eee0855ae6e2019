/*
 * Runs the fetch extension on InstallmentDao against an in-memory table and checks that afterwards
 * only the row whose id matches is selected, with row order kept.
 */
package checkout

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import payment.InstallmentDao
import payment3.PaymentInstallmentEntity

/** Choosing an installment: the stored list keeps exactly the chosen one selected. */
class InstallmentChoiceRulesTest {

    /**
     * Rows live in a plain list: upsert appends the item, while deleteAll and clear both empty the
     * list, and observeAll emits the list as it stands when called.
     */
    private class Table(var rows: List<PaymentInstallmentEntity>) : InstallmentDao {
        override suspend fun deleteAll() { rows = emptyList() }
        override suspend fun clear() = deleteAll()
        override suspend fun loadAll() = rows
        override fun observeAll() = flowOf(rows)
        override suspend fun upsert(item: Any) { rows = rows + (item as PaymentInstallmentEntity) }
    }

    @Test
    fun choosingAnInstallmentSelectsItAloneAndAnUnknownIdClearsTheChoice() = runBlocking {
        val table = Table(listOf(
            PaymentInstallmentEntity("1x", 0, isSelected = 1),
            PaymentInstallmentEntity("2x", 1),
            PaymentInstallmentEntity("3x", 2)
        ))

        // Starting with 1x selected, choosing 3x must give flags 0, 0, 1, with the ids still in
        // 1x, 2x, 3x order.
        table.fetch("3x")
        assertEquals(listOf(0, 0, 1), table.rows.map { it.isSelected })
        assertEquals(listOf("1x", "2x", "3x"), table.rows.map { it.id })

        // 12x matches no row, so every flag drops to 0 and nothing stays selected.
        table.fetch("12x")
        assertEquals(listOf(0, 0, 0), table.rows.map { it.isSelected })
    }
}

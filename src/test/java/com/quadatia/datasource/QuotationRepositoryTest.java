/*
 * Checks that the quotation tab's view model yields both the whole board and a single symbol as
 * successful Result lists, taking the first emission of each stream.
 */
package com.quadatia.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quadatia.Await;
import com.quadatia.app.quotation.fragment.QuotationDataTabViewModel;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.entity.Result;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuotationRepositoryTest {

    @Test
    public void quotesForTheBoardAndForOneSymbol() {
        QuotationDataTabViewModel viewModel = new QuotationDataTabViewModel();

        Result<List<QuotationInfo>> all = Await.first(viewModel.quotationFlowable);
        assertTrue(all.getMessage(), all.isSuccess());
        // A successful board holds more than 30 symbols.
        assertTrue(all.getValue().size() > 30);

        Result<List<QuotationInfo>> one = Await.first(viewModel.getQuotationByCode("XAUUSD"));
        assertEquals(1, one.getValue().size());
        QuotationInfo gold = one.getValue().get(0);
        assertEquals("XAUUSD", gold.code);
        // Prices arrive as strings, and gold's sell price is above its buy price.
        assertTrue(Double.parseDouble(gold.sell) > Double.parseDouble(gold.buy));
    }
}

/*
 * Holds the partner order screen's state. The order, the order id and the three flags live in the
 * SavedStateHandle, while `checked` lives only in the view model. Results go out on three LiveData
 * channels: headState for loading and submitting the order, productsState for the check, and
 * marksState for delivery marks. Each request reads a single session from Prefs.sessionFlow() with
 * take(1) and hands it to a collector object, which does the remote work and writes back into
 * those channels. The properties and functions after getMarksState give the screen's names for the
 * same calls.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.CrashReporter
import event.Event
import app.remote.ScannerRemote
import resource.ApiResource
import com.zaldelin.scanner.models.contract.data.DeliveryMarkKind
import com.zaldelin.scanner.models.contract.data.MarksResponse
import com.zaldelin.scanner.models.contract.data.MarksWrapper
import com.zaldelin.scanner.models.contract.data.partner.PartnerOrder
import com.zaldelin.scanner.models.contract.data.partner.Product
import com.zaldelin.scanner.models.contract.data.screenhelper.CheckWrapper
import com.zaldelin.scanner.prefs.Prefs
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class PartnerOrderViewModel(private val savedState: SavedStateHandle) : ViewModel() {
    /**
     * Unlike the other flags this one is not in the SavedStateHandle, so a new view model starts
     * with false.
     */
    internal var checked = false
    internal val headState = MutableLiveData<Event<ApiResource<*>>>()
    internal val productsState = MutableLiveData<Event<ApiResource<*>>>()
    private val marksState = MutableLiveData<Event<ApiResource<*>>>()
    
    /**
     * Both expand flags default to true and the check flag defaults to false until a setter stores
     * a value.
     */
    fun isExpandAll() = savedState.get<Boolean>(KEY_EXPAND_ALL) ?: true
    fun isExpandSeparated() = savedState.get<Boolean>(KEY_EXPAND_SEPARATED) ?: true
    fun isCheck() = savedState.get<Boolean>(KEY_IS_CHECK) ?: false
    fun isChecked() = checked
    
    fun setExpandAll(isExpand: Boolean) { savedState[KEY_EXPAND_ALL] = isExpand }
    fun setExpandSeparated(isExpand: Boolean) { savedState[KEY_EXPAND_SEPARATED] = isExpand }
    fun setCheck(isCheck: Boolean) { savedState[KEY_IS_CHECK] = isCheck }
    fun setChecked(isChecked: Boolean) { this.checked = isChecked }
    
    /**
     * Returns null until an id is stored, in which case loadMarks does nothing and the check uses
     * 0.
     */
    internal fun getOrderId() = savedState.get<Long?>(KEY_ORDER_ID)
    internal fun storeOrderId(id: Long?) { savedState[KEY_ORDER_ID] = id }
    
    fun sendCheck(isCheck: Boolean) {
        // Without a stored order, or one with no head, nothing is sent.
        val contractOrderId = getOrder()?.head?.number ?: return
        // The stored order is cleared before the request, so a repeated call does nothing until
        // loadOrder stores an order again.
        setOrder(null)
        sendCheckRequest(contractOrderId, isCheck)
    }
    
    private fun sendCheckRequest(contractOrderId: String, isCheck: Boolean) {
        // The checked state is posted synchronously, before the coroutine starts.
        headState.value = Event(ApiResource.checked(isCheck))
        viewModelScope.launch {
            try {
                Prefs.sessionFlow().take(1).collect(OrderSubmitAction(contractOrderId, this@PartnerOrderViewModel, isCheck))
            } catch (e: Exception) {
                // Cancellation is not reported but still posts an error.
                if (e !is CancellationException) CrashReporter.report(e)
                headState.value = Event(ApiResource.error(e.message.orEmpty(), null))
            }
        }
    }
    
    fun getHeadState(): LiveData<Event<ApiResource<*>>> = headState
    
    fun loadOrder(order: PartnerOrder) {
        headState.value = Event(ApiResource.loading())
        // An order already in the SavedStateHandle is kept, but the loader always receives the
        // order passed in.
        if (getOrder() == null) setOrder(order)
        
        viewModelScope.launch {
            Prefs.sessionFlow().take(1).collect(OrderDataLoader(this@PartnerOrderViewModel, order))
        }
    }
    
    fun getOrder() = savedState.get<PartnerOrder?>(KEY_ORDER)
    fun setOrder(order: PartnerOrder?) { savedState[KEY_ORDER] = order }
    
    fun getSeparatedItems(): List<Product> {
        // Gives an empty list when the section is collapsed, no order is stored, or the order has
        // no separated items; getItems works the same way for the full list.
        return if (isExpandSeparated()) getOrder()?.separatedItems ?: emptyList() else emptyList()
    }
    
    fun getItems(): List<Product> {
        return if (isExpandAll()) getOrder()?.items ?: emptyList() else emptyList()
    }
    
    fun loadItems() {
        // After sendCheck clears the order, this returns without posting anything.
        val order = getOrder() ?: return
        productsState.value = Event(ApiResource.loading())
        viewModelScope.launch {
            try {
                        
                Prefs.sessionFlow().take(1).collect(PartnerOrderCheckBuilder(order, this@PartnerOrderViewModel))
                
            } catch (e: Exception) {
                if (e !is CancellationException) CrashReporter.report(e)
                productsState.value = Event(ApiResource.error(e.message.orEmpty(), null))
            }
        }
    }
    
    fun getProductsState(): LiveData<Event<ApiResource<*>>> = productsState
    
    fun loadMarks() {
        val orderId = getOrderId() ?: return
        
        viewModelScope.launch {
            
            // Loading is posted inside the coroutine, after launch.
            marksState.value = Event(ApiResource.loading())
            
            try {
                
                val response: MarksResponse = ScannerRemote.fetchMarks(orderId)
                // A failed response carries its message into the error state and stops here.
                if (!response.success) {
                    marksState.value = Event(ApiResource.error(response.message, null))
                    return@launch
                }
                
                // Move the "other" kind to the end, then pre-select the first kind
                val marks = response.deliveryMarksKind.toMutableList()
                // Only the first "other" kind is re-added, so [O1, A, O2] becomes [A, O1].
                marks.firstOrNull(DeliveryMarkKind::isOther)?.apply {
                    marks.removeAll { it.isOther }
                    marks.add(this)
                }
                
                // An empty list leaves nothing selected.
                marks.firstOrNull()?.checked = true
                
                marksState.value = Event(ApiResource.success(MarksWrapper(orderId, marks)))
                
            } catch (e: Exception) {
                if (e !is CancellationException) CrashReporter.report(e)
                marksState.value = Event(ApiResource.error(e.message.orEmpty(), null))
            }
        }
    }

    fun getMarksState(): LiveData<Event<ApiResource<*>>> = marksState

    // The names the order screen uses
    @Suppress("UNCHECKED_CAST")
    val orderState get() = headState as LiveData<Event<ApiResource<Boolean>>>
    @Suppress("UNCHECKED_CAST")
    val checkState get() = productsState as LiveData<Event<ApiResource<CheckWrapper>>>
    val isSeparatedItemsVisible get() = isExpandSeparated()
    val isAllItemsVisible get() = isExpandAll()
    val isAllChecked get() = isCheck()
    val isActionsEnabled get() = isChecked()
    val separatedProducts get() = getSeparatedItems()
    val allProducts get() = getItems()

    fun setParams(order: PartnerOrder) = loadOrder(order)
    /**
     * Despite its name, this overload submits the check through sendCheck rather than loading the
     * order.
     */
    fun loadOrder(withOverlap: Boolean) = sendCheck(withOverlap)
    fun setSeparatedItemsVisible(isVisible: Boolean) = setExpandSeparated(isVisible)
    fun setAllItemsVisible(isVisible: Boolean) = setExpandAll(isVisible)
    fun setAllChecked(isChecked: Boolean) = setCheck(isChecked)
    /**
     * Builds the check through loadItems; performGoodsAction loads the delivery marks.
     */
    fun performAction() = loadItems()
    fun performGoodsAction() = loadMarks()
    
    companion object {
        private const val KEY_EXPAND_SEPARATED = "isExpandSeparated"
        private const val KEY_EXPAND_ALL = "isExpandAll"
        private const val KEY_IS_CHECK = "isCheck"
        private const val KEY_ORDER_ID = "orderId"
        private const val KEY_ORDER = "order"
    }
    
}

// Two more of the order screen's names, outside the class: there getOrder() and the private marksState hold them
val PartnerOrderViewModel.order get() = getOrder()

/**
 * The cast is unchecked, just like orderState and checkState inside the class.
 */
@Suppress("UNCHECKED_CAST")
val PartnerOrderViewModel.marksState get() = getMarksState() as LiveData<Event<ApiResource<MarksWrapper>>>

package app.dao;

import com.zaldelin.scanner.models.contract.data.esign.Profile;
import com.zaldelin.scanner.models.contract.data.scanner.Order;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ScannerDao {

    Object getAllOrders(Continuation<? super List<Order>> continuation);

    Object getCurrentProfile(Continuation<? super Profile> continuation);

    Object getAllProfiles(Continuation<? super List<Profile>> continuation);

    Object deleteAllOrders(Continuation<? super Unit> continuation);

    Object deleteAllProfiles(Continuation<? super Unit> continuation);

    Object insertOrder(Order order, Continuation<? super Unit> continuation);

    Object insertProfile(Profile profile, Continuation<? super Unit> continuation);

    Object updateOrder(Order order, Continuation<? super Unit> continuation);

    Object updateProfile(Profile profile, Continuation<? super Unit> continuation);

    Object deleteProfile(Profile profile, Continuation<? super Unit> continuation);

    Object deleteOrders(List<Order> list, Continuation<? super Unit> continuation);

}

/*
 * Constructs the TransactionEventObserver from six registry lookups, mixing class-only keys with
 * named ones. Unlike the operative and diagnostic observers, it takes no
 * UniversalRequestDataSource or BackgroundWorker. Instead it receives a GatewayClient, a
 * GetRequestPolicy and a ByteStringDataSource along with its own repository. Three of its lookups
 * depend on exact name strings.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.data.datasource.ByteStringDataSource;
import com.unity3d.ads.core.data.repository.TransactionEventRepository;
import com.unity3d.ads.core.domain.GetRequestPolicy;
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad;
import com.unity3d.ads.core.domain.events.TransactionEventObserver;
import com.unity3d.ads.gatewayclient.GatewayClient;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$125 extends Lambda<TransactionEventObserver> implements Function0<TransactionEventObserver> {
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$125(ServicesRegistry registry) {
      super(0);
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final TransactionEventObserver invoke() {
      Object getUniversalRequest = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetUniversalRequestForPayLoad.class)));
      // Uses the same "default_dispatcher" entry as the other event observers.
      Object defaultDispatcher = this.$this_registry.resolveService(new ServiceKey("default_dispatcher", Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class)));
      Object transactionEventRepository = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(TransactionEventRepository.class)));
      Object gatewayClient = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GatewayClient.class)));
      // The "other_req" name picks which GetRequestPolicy entry is used. Renaming that
      // registration without updating this key breaks the lookup.
      Object otherRequestPolicy = this.$this_registry.resolveService(new ServiceKey("other_req", Reflection.getOrCreateKotlinClass(GetRequestPolicy.class)));
      // The ByteStringDataSource is selected by the name "iap_transaction.pb", which needs to
      // match its registration character for character.
      Object iapTransactionDataSource = this.$this_registry.resolveService(new ServiceKey("iap_transaction.pb", Reflection.getOrCreateKotlinClass(ByteStringDataSource.class)));
      // The six casts follow the TransactionEventObserver constructor's parameter order. A
      // mismatched entry fails here with ClassCastException.
      return new TransactionEventObserver((GetUniversalRequestForPayLoad)getUniversalRequest, (CoroutineDispatcher)defaultDispatcher, (TransactionEventRepository)transactionEventRepository, (GatewayClient)gatewayClient, (GetRequestPolicy)otherRequestPolicy, (ByteStringDataSource)iapTransactionDataSource);
   }
}

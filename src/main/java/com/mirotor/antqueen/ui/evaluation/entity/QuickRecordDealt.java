/*
 * Holds a dealt quick record as a tree of mutable beans. The top level has an int code, a message
 * and a DataBean. DataBean carries record strings such as token, query_token, type and
 * create_time, vehicle and location strings, and an InfoBean. InfoBean wraps the evaluation
 * status, default condition, discharge standard, model price and an EvalPricesBean with three
 * condition tiers of eight prices each. Getters return stored fields unchanged and setters
 * overwrite them, so nothing is derived. Callers reach a tier price through
 * getData().getInfo().getEval_prices().getExcellent() and must check each level for null, since
 * every object field starts null.
 */
package com.mirotor.antqueen.ui.evaluation.entity;

public class QuickRecordDealt {

	/**
	 * Primitive, so it reads 0 until set and an unset code looks like an explicit 0.
	 */
	private int code;
	private String msg;
	/**
	 * getData returns this same reference, so edits made through the returned object change this
	 * bean.
	 */
	private DataBean data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	/**
	 * A separate class from QuickRecordBean.DataBean even though many fields share names, so
	 * values move between them only by copying field by field; all eighteen fields are references
	 * and start null.
	 */
	public static class DataBean {

		/**
		 * token and query_token are independent fields; setting one leaves the other unchanged.
		 */
		private String token;
		private String query_token;
		private String type;
		/**
		 * Nests the evaluation one level deeper than QuickRecordBean does, where status, default
		 * condition and prices sit directly on DataBean.
		 */
		private InfoBean info;
		private String vin;
		/**
		 * Kept as raw text, so sorting by time must parse it first; string order matches time
		 * order only for a fixed-width format, since "9" sorts after "10" as strings.
		 */
		private String create_time;
		private String model_id;
		private String buy_car_date;
		private String mileage;
		private String city_id;
		private String model_name;
		private String city_name;
		private String series_name;
		private String brand_name;
		/**
		 * A second discharge_standard lives in InfoBean; the two are stored separately and nothing
		 * keeps them equal.
		 */
		private String discharge_standard;
		/**
		 * Typed String here but double inside each price tier, so comparing it with a tier's
		 * dealer buy price needs parsing first: Double.parseDouble("12.5") gives 12.5.
		 */
		private String dealer_buy_price;
		private String img_url;
		/**
		 * InfoBean also has a status field; each getter returns only its own copy, and the two can
		 * differ.
		 */
		private String status;


		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getCity_id() {
			return city_id;
		}

		public void setCity_id(String city_id) {
			this.city_id = city_id;
		}
		public String getModel_id() {
			return model_id;
		}

		public void setModel_id(String model_id) {
			this.model_id = model_id;
		}

		public String getBuy_car_date() {
			return buy_car_date;
		}

		public void setBuy_car_date(String buy_car_date) {
			this.buy_car_date = buy_car_date;
		}

		public String getMileage() {
			return mileage;
		}

		public void setMileage(String mileage) {
			this.mileage = mileage;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getToken() {
			return token;
		}

		public void setToken(String token) {
			this.token = token;
		}

		public String getQuery_token() {
			return query_token;
		}

		public void setQuery_token(String query_token) {
			this.query_token = query_token;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public InfoBean getInfo() {
			return info;
		}

		public void setInfo(InfoBean info) {
			this.info = info;
		}

		public String getVin() {
			return vin;
		}

		public void setVin(String vin) {
			this.vin = vin;
		}



		public String getModel_name() {
			return model_name;
		}

		public void setModel_name(String model_name) {
			this.model_name = model_name;
		}

		public String getCity_name() {
			return city_name;
		}

		public void setCity_name(String city_name) {
			this.city_name = city_name;
		}

		public String getSeries_name() {
			return series_name;
		}

		public void setSeries_name(String series_name) {
			this.series_name = series_name;
		}

		public String getBrand_name() {
			return brand_name;
		}

		public void setBrand_name(String brand_name) {
			this.brand_name = brand_name;
		}

		public String getDischarge_standard() {
			return discharge_standard;
		}

		public void setDischarge_standard(String discharge_standard) {
			this.discharge_standard = discharge_standard;
		}

		public String getDealer_buy_price() {
			return dealer_buy_price;
		}

		public void setDealer_buy_price(String dealer_buy_price) {
			this.dealer_buy_price = dealer_buy_price;
		}

		public String getImg_url() {
			return img_url;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		/**
		 * Static, so it can be built alone and attached with setInfo. Its five fields match the
		 * first five of QuickRecordBean.DataBean by name, but the nested price types differ, so
		 * neither class can stand in for the other.
		 */
		public static class InfoBean {

			private String status;
			private String default_car_condition;
			/**
			 * The only non-String field of InfoBean and the sole path down to the tier prices.
			 */
			private EvalPricesBean eval_prices;
			private String discharge_standard;
			/**
			 * Text, unlike the double tier prices beneath it, so the two need a conversion before
			 * they can be compared.
			 */
			private String model_price;

			public String getStatus() {
				return status;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public String getDefault_car_condition() {
				return default_car_condition;
			}

			public void setDefault_car_condition(String default_car_condition) {
				this.default_car_condition = default_car_condition;
			}

			public EvalPricesBean getEval_prices() {
				return eval_prices;
			}

			public void setEval_prices(EvalPricesBean eval_prices) {
				this.eval_prices = eval_prices;
			}

			public String getDischarge_standard() {
				return discharge_standard;
			}

			public void setDischarge_standard(String discharge_standard) {
				this.discharge_standard = discharge_standard;
			}

			public String getModel_price() {
				return model_price;
			}

			public void setModel_price(String model_price) {
				this.model_price = model_price;
			}

			/**
			 * Three tiers, each settable or left null on its own; a missing tier does not affect
			 * the others.
			 */
			public static class EvalPricesBean {

				private ExcellentBean excellent;
				private GoodBean good;
				private NormalBean normal;

				public ExcellentBean getExcellent() {
					return excellent;
				}

				public void setExcellent(ExcellentBean excellent) {
					this.excellent = excellent;
				}

				public GoodBean getGood() {
					return good;
				}

				public void setGood(GoodBean good) {
					this.good = good;
				}

				public NormalBean getNormal() {
					return normal;
				}

				public void setNormal(NormalBean normal) {
					this.normal = normal;
				}

				/**
				 * Has the same eight fields as its two siblings and as the tier classes in
				 * QuickRecordBean, yet each is a distinct type, so no instance can be assigned
				 * across them.
				 */
				public static class ExcellentBean {

					private String condition;
					/**
					 * Prices are primitive doubles starting at 0.0, so an unset price and a zero
					 * price look the same to a reader.
					 */
					private double dealer_price;
					private double dealer_high_sold_price;
					private double dealer_low_sold_price;
					private double dealer_buy_price;
					private double dealer_low_buy_price;
					private double individual_price;
					private double individual_low_sold_price;

					public String getCondition() {
						return condition;
					}

					public void setCondition(String condition) {
						this.condition = condition;
					}

					public double getDealer_low_buy_price() {
						return dealer_low_buy_price;
					}

					public void setDealer_low_buy_price(double dealer_low_buy_price) {
						this.dealer_low_buy_price = dealer_low_buy_price;
					}

					public double getDealer_buy_price() {
						return dealer_buy_price;
					}

					public void setDealer_buy_price(double dealer_buy_price) {
						this.dealer_buy_price = dealer_buy_price;
					}

					public double getIndividual_low_sold_price() {
						return individual_low_sold_price;
					}

					public void setIndividual_low_sold_price(double individual_low_sold_price) {
						this.individual_low_sold_price = individual_low_sold_price;
					}

					public double getIndividual_price() {
						return individual_price;
					}

					public void setIndividual_price(double individual_price) {
						this.individual_price = individual_price;
					}

					public double getDealer_low_sold_price() {
						return dealer_low_sold_price;
					}

					public void setDealer_low_sold_price(double dealer_low_sold_price) {
						this.dealer_low_sold_price = dealer_low_sold_price;
					}

					public double getDealer_price() {
						return dealer_price;
					}

					public void setDealer_price(double dealer_price) {
						this.dealer_price = dealer_price;
					}

					public double getDealer_high_sold_price() {
						return dealer_high_sold_price;
					}

					public void setDealer_high_sold_price(double dealer_high_sold_price) {
						this.dealer_high_sold_price = dealer_high_sold_price;
					}
				}

				/**
				 * Reached through getGood(); it is field for field the same as ExcellentBean, so a
				 * field added to one tier has to be added to the others to keep them matching.
				 */
				public static class GoodBean {

					private String condition;
					private double dealer_price;
					private double dealer_high_sold_price;
					private double dealer_low_sold_price;
					private double dealer_buy_price;
					private double dealer_low_buy_price;
					/**
					 * Doubles cannot hold every decimal exactly: 0.1 + 0.2 yields
					 * 0.30000000000000004, so totals of these prices should be compared with a
					 * tolerance.
					 */
					private double individual_price;
					private double individual_low_sold_price;

					public String getCondition() {
						return condition;
					}

					public void setCondition(String condition) {
						this.condition = condition;
					}

					public double getDealer_low_buy_price() {
						return dealer_low_buy_price;
					}

					public void setDealer_low_buy_price(double dealer_low_buy_price) {
						this.dealer_low_buy_price = dealer_low_buy_price;
					}

					public double getDealer_buy_price() {
						return dealer_buy_price;
					}

					public void setDealer_buy_price(double dealer_buy_price) {
						this.dealer_buy_price = dealer_buy_price;
					}

					public double getIndividual_low_sold_price() {
						return individual_low_sold_price;
					}

					public void setIndividual_low_sold_price(double individual_low_sold_price) {
						this.individual_low_sold_price = individual_low_sold_price;
					}

					public double getIndividual_price() {
						return individual_price;
					}

					public void setIndividual_price(double individual_price) {
						this.individual_price = individual_price;
					}

					public double getDealer_low_sold_price() {
						return dealer_low_sold_price;
					}

					public void setDealer_low_sold_price(double dealer_low_sold_price) {
						this.dealer_low_sold_price = dealer_low_sold_price;
					}

					public double getDealer_price() {
						return dealer_price;
					}

					public void setDealer_price(double dealer_price) {
						this.dealer_price = dealer_price;
					}

					public double getDealer_high_sold_price() {
						return dealer_high_sold_price;
					}

					public void setDealer_high_sold_price(double dealer_high_sold_price) {
						this.dealer_high_sold_price = dealer_high_sold_price;
					}
				}

				/**
				 * Reached through getNormal(); the beans impose no order among the tiers, so which
				 * tier is priced higher is left to whoever reads the values.
				 */
				public static class NormalBean {

					/**
					 * Separate from InfoBean.default_car_condition; nothing here links a tier's
					 * condition to that default.
					 */
					private String condition;
					private double dealer_price;
					private double dealer_high_sold_price;
					private double dealer_low_sold_price;
					private double dealer_buy_price;
					private double dealer_low_buy_price;
					private double individual_price;
					private double individual_low_sold_price;

					public String getCondition() {
						return condition;
					}

					public void setCondition(String condition) {
						this.condition = condition;
					}

					public double getDealer_low_buy_price() {
						return dealer_low_buy_price;
					}

					public void setDealer_low_buy_price(double dealer_low_buy_price) {
						this.dealer_low_buy_price = dealer_low_buy_price;
					}

					public double getDealer_buy_price() {
						return dealer_buy_price;
					}

					public void setDealer_buy_price(double dealer_buy_price) {
						this.dealer_buy_price = dealer_buy_price;
					}

					public double getIndividual_low_sold_price() {
						return individual_low_sold_price;
					}

					public void setIndividual_low_sold_price(double individual_low_sold_price) {
						this.individual_low_sold_price = individual_low_sold_price;
					}

					public double getIndividual_price() {
						return individual_price;
					}

					public void setIndividual_price(double individual_price) {
						this.individual_price = individual_price;
					}

					public double getDealer_low_sold_price() {
						return dealer_low_sold_price;
					}

					public void setDealer_low_sold_price(double dealer_low_sold_price) {
						this.dealer_low_sold_price = dealer_low_sold_price;
					}

					public double getDealer_price() {
						return dealer_price;
					}

					public void setDealer_price(double dealer_price) {
						this.dealer_price = dealer_price;
					}

					public double getDealer_high_sold_price() {
						return dealer_high_sold_price;
					}

					/**
					 * Assigns without checks, as every setter here does, so negative or NaN prices
					 * are stored as given.
					 */
					public void setDealer_high_sold_price(double dealer_high_sold_price) {
						this.dealer_high_sold_price = dealer_high_sold_price;
					}
				}
			}
		}
	}
}

-- Birth plan, shopping lists, shop products and phone types (short sample text).
INSERT INTO BirthPlan (Id, full_name, partner_name, doctor_name, hospital_name, additional_note) VALUES (1, '', '', '', '', '');
INSERT INTO BirthPlanQ (Id, name) VALUES
(1, 'Thông tin cá nhân'),
(2, 'Người đi cùng khi sinh'),
(3, 'Giảm đau khi chuyển dạ'),
(4, 'Sau khi bé chào đời'),
(28, 'Chú ý - Mong muốn khác');
INSERT INTO BirthPlanA (Id, name, status, question) VALUES
(1, 'Chồng', 0, 2),
(2, 'Mẹ đẻ', 0, 2),
(3, 'Không dùng thuốc giảm đau', 0, 3),
(4, 'Gây tê ngoài màng cứng', 0, 3),
(5, 'Da kề da ngay sau sinh', 0, 4),
(6, 'Cho bé bú sớm', 0, 4);
INSERT INTO ShopTypes (Id, name) VALUES
(1, 'Đồ cho mẹ'),
(2, 'Quần áo cho bé'),
(3, 'Đồ dùng cho bé');
INSERT INTO ShopItems (Id, name, to_buy, got_it, is_custom, type, count_items, description) VALUES
(1, 'Áo ngực cho con bú', 0, 0, 0, 1, '2', 'Tiện cho mẹ khi cho bé bú'),
(2, 'Băng vệ sinh sau sinh', 0, 0, 0, 1, '2 gói', 'Dùng trong những ngày đầu sau sinh'),
(3, 'Bộ quần áo sơ sinh', 0, 0, 0, 2, '5', 'Giữ ấm cho bé'),
(4, 'Mũ và bao tay', 0, 0, 0, 2, '3', 'Giữ ấm đầu và tay bé'),
(5, 'Bình sữa', 0, 0, 0, 3, '2', 'Cho bé uống sữa'),
(6, 'Khăn sữa', 0, 0, 0, 3, '10', 'Lau miệng cho bé');
INSERT INTO Types (Id, t_name) VALUES
(1, 'Đồ cho mẹ bầu'),
(2, 'Đồ cho bé');
INSERT INTO ShopProducts (Id, p_name, p_des, p_price, p_search) VALUES
(1, 'Váy bầu', 'Váy bầu vải cotton', '250000', 'Váy bầu vay bau'),
(2, 'Gối bầu', 'Gối ôm cho mẹ bầu', '300000', 'Gối bầu goi bau'),
(3, 'Xe đẩy', 'Xe đẩy gấp gọn', '1500000', 'Xe đẩy xe day'),
(4, 'Nôi em bé', 'Nôi gỗ cho bé', '900000', 'Nôi em bé noi em be');
INSERT INTO TypeProduct (Id, t_id, p_id) VALUES
(1, 1, 1),
(2, 1, 2),
(3, 2, 3),
(4, 2, 4);
INSERT INTO PhoneTypes (Id, name) VALUES
(1, 'Bệnh viện'),
(2, 'Bác sĩ'),
(3, 'Gia đình');
INSERT INTO Phones (Id, name, number, type) VALUES
(1, 'Cấp cứu', '115', 1);
